/*
 * Exposes a POST endpoint that fetches pending outside push messages for one supplier, hands them
 * to a middle-platform business service to be stored, and then deletes from the outside source
 * each message id that service returns. The message type comes from the INVOICE_AUDIT_TYPE setting
 * and is used both for the query and for the create request. Control runs validate, query,
 * convert, create, delete. A failed create returns that service's response at once with no
 * deletes, while an empty or failed query still ends in the success reply.
 */
package com.zenronix.pfscext.service.deal.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.api.busi.FscQryOutPushMsgBusiService;
import com.zenronix.pfscext.api.busi.bo.FscQryOutPushMsgReqBO;
import com.zenronix.pfscext.api.busi.bo.FscQryOutPushMsgRspBO;
import com.zenronix.pfscext.api.busi.bo.MsgResult;
import com.zenronix.pfscext.api.busi.bo.MsgResultBO;
import com.zenronix.pfscext.api.deal.FscQryOutPushMsgService;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.FscDelMsgPushBusiService;
import com.zenronix.pfscext.external.api.FscGetMsgPushService;
import com.zenronix.pfscext.external.api.bo.BusiDelMsgReqBO;
import com.zenronix.pfscext.external.api.bo.BusiDelMsgRspBO;
import com.zenronix.pfscext.external.api.bo.BusiGetMsgReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetMsgRspBO;
import com.zenronix.pfscext.external.api.bo.ResultBO;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 电商发票外部推送消息查询处理服务
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.FscQryOutPushMsgService")
public class FscQryOutPushMsgServiceImpl implements FscQryOutPushMsgService {
    private static final Logger log = LoggerFactory.getLogger(FscQryOutPushMsgServiceImpl.class);
    /**
     * Read as a string but parsed with Integer.valueOf in qryPushMsg, so a non-numeric setting
     * makes every request fail with NumberFormatException before the outside service is called.
     */
    @Value(value = "${INVOICE_AUDIT_TYPE:1081}")
    private String invoiceAuditType;
    @Autowired
    private FscGetMsgPushService fscGetMsgPushService;

    @Autowired
    private FscDelMsgPushBusiService fscDelMsgPushBusiService;

    @Autowired
    private FscQryOutPushMsgBusiService fscQryOutPushMsgBusiService;

    /**
     * Returns the same success reply when the query yields nothing and when the create succeeds;
     * delete failures are only logged and never change the reply.
     */
    @PostMapping("createAndQryOutPushMsg")
    public FscQryOutPushMsgRspBO createAndQryOutPushMsg(@RequestBody FscQryOutPushMsgReqBO reqBO) {
        log.info("获取电商发票消息服务入参："+ JSON.toJSONString(reqBO));

        // 入参校验
        validataParams(reqBO);
        // 供应商编号
        Long supNo = reqBO.getGoodsSupplierId();
        // 查询外部推送消息
        BusiGetMsgRspBO qryMsgRsp = qryPushMsg(supNo,invoiceAuditType);
        // 业务执行
        if(null!=qryMsgRsp && null!=qryMsgRsp.getResult() && !qryMsgRsp.getResult().isEmpty()){
            // 转换查询出来的消息
            List<MsgResultBO> resultVOlist = new ArrayList<>();
            // Each outside message is copied by matching property names into the service's own
            // type, and the nested result is copied into a new MsgResult only when it is present.
            for (ResultBO resultBO : qryMsgRsp.getResult()) {
                MsgResultBO msgResultBO =new MsgResultBO();
                BeanUtils.copyProperties(resultBO,msgResultBO);
                MsgResult msgResult =new MsgResult();
                if(null!=resultBO.getResult()) {
                    BeanUtils.copyProperties(resultBO.getResult(),msgResult);
                    msgResultBO.setResult(msgResult);
                }
                resultVOlist.add(msgResultBO);
            }
            FscQryOutPushMsgReqBO fscQryOutPushMsgReqBO = new FscQryOutPushMsgReqBO();
            fscQryOutPushMsgReqBO.setGoodsSupplierId(reqBO.getGoodsSupplierId());
            fscQryOutPushMsgReqBO.setResultVOlist(resultVOlist);
            fscQryOutPushMsgReqBO.setType(invoiceAuditType);
            // 调用中台的批量创建电商外部推送消息
            FscQryOutPushMsgRspBO rspBO = fscQryOutPushMsgBusiService.createAndQryOutPushMsg(fscQryOutPushMsgReqBO);
            // Any code other than "0000" stops here and returns the service's response as is, so
            // none of the fetched messages are deleted from the outside source.
            if(!"0000".equals(rspBO.getRespCode())){
                log.error("批量创建电商外部推送消息失败：" + rspBO.getRespDesc());
                return rspBO;
            }
            if("0000".equals(rspBO.getRespCode()) && !CollectionUtils.isEmpty(rspBO.getList())){
                // Only ids the create call returned are deleted, one call per id; a failed delete
                // is logged and the loop moves on to the next id.
                for (String msgId : rspBO.getList()) {
                    deletePushMsg(msgId,reqBO.getGoodsSupplierId());
                }
            }
        }else{
            // Reached when the query failed, came back without a list or came back with an empty
            // list, since qryPushMsg turns failure into null.
            log.debug("未查询到消息类型为[dealType=" + invoiceAuditType + "]的外部电商推送消息");
        }

        FscQryOutPushMsgRspBO rspBO =new FscQryOutPushMsgRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("推送消息处理成功");

        return rspBO;
    }

    private void validataParams(FscQryOutPushMsgReqBO reqBO){
        // Zero is refused as well as null; the exception carries code "0001" and ends the request
        // before any outside call is made.
        if(null == reqBO.getGoodsSupplierId() || reqBO.getGoodsSupplierId() == 0) {
            throw new PfscExtBusinessException("0001", "供应商编号[goodsSupplierId]不能为空");
        }

    }

    /**
     * 电商-查询外部推送消息
     *
     * @param supNo 供应商编号
     * @param dealType 消息类型
     * @return 查询结果，失败或无消息返回null
     */
    private BusiGetMsgRspBO qryPushMsg(Long supNo, String dealType) {
        // 组装电商对外接口入参
        BusiGetMsgReqBO busiGetMsgReq = new BusiGetMsgReqBO();
        busiGetMsgReq.setSupplierId(supNo);
        busiGetMsgReq.setType(Integer.valueOf(dealType));
        BusiGetMsgRspBO qryMsgRsp = fscGetMsgPushService.getMsg(busiGetMsgReq);
        // 返回解析
        if(qryMsgRsp != null && qryMsgRsp.isSuccess()){

            // An empty but non-null list passes through here and is then dropped by the caller's
            // isEmpty check.
            List<ResultBO> resultVOlist = qryMsgRsp.getResult();
            if(null == resultVOlist){
                log.error("执行查询外部推送消息业务异常：外部服务未返回处理消息");
                return null;
            } else{
                for (ResultBO resultVO: resultVOlist) {
                    log.debug("调用推送消息出参resultVO：" + resultVO.toString());
                    if(null!=resultVO.getResult()) {
                        log.debug("调用推送消息出参Result: " + resultVO.getResult().toString());
                    }
                }
            }

        }else{
            log.error("执行查询外部推送消息业务异常：查询外部推送失败");
            return null;
        }

        return qryMsgRsp;
    }

    /**
     * 删除推送单据
     * @param msgId 单据id
     * @param supplierId 实际供应商编号
     */
    private void deletePushMsg(String msgId,Long supplierId){

        BusiDelMsgReqBO busiDelMsgReq = new BusiDelMsgReqBO();
        busiDelMsgReq.setId(msgId);
        busiDelMsgReq.setSupplierId(supplierId);
        BusiDelMsgRspBO delMsgRsp = fscDelMsgPushBusiService.delMsgPush(busiDelMsgReq);
        // The result is checked only so the failure can be logged; nothing is retried and the
        // caller is not told.
        if(!"0000".equals(delMsgRsp.getRespCode())){
            log.error("推送消息入库时未成功删除数据库中未存在的外部订单的推送消息!"+delMsgRsp.getRespDesc());
        }
    }
}
