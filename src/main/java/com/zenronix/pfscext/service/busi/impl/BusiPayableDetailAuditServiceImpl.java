/*
 * Handles an ERP callback that carries the approval result for a payment request. It first asks
 * the payment-application service whether the ERP key pk_apply belongs to an existing payment
 * application. If it does, the result is forwarded to that service. Otherwise it is applied to the
 * payable documents linked to the key and, on rejection, to their detail items. Failures are
 * raised as PfscExtBusinessException rather than returned as codes, so callers only ever receive a
 * response with code 0000.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zenronix.pfscext.api.busi.BusiDealErpCallbackPaymentApplyInfoService;
import com.zenronix.pfscext.api.busi.BusiPayableDetailAuditService;
import com.zenronix.pfscext.api.busi.bo.BusiDealErpCallbackPaymentApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiDealErpCallbackPaymentApplyInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiPayableDetailAuditReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPayableDetailAuditRspBO;
import com.zenronix.pfscext.dao.PayableDetailItemMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.po.PayableDetailItemPO;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.vo.PayableDetailItemVO;
import com.zenronix.pfscext.dao.vo.PayableDetailVO;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.utils.DateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 调用中台服务：付款单审核
 */
@HSFProvider(serviceInterface = BusiPayableDetailAuditService.class, serviceGroup = "FSC_GROUP_DEV",serviceVersion = "1.0.0")
public class BusiPayableDetailAuditServiceImpl implements BusiPayableDetailAuditService {
    private static final Logger log = LoggerFactory.getLogger(BusiPayableDetailAuditServiceImpl.class);

    @Autowired
    private PayableDetailMapper payableDetailMapper;

    @Autowired
    private PayableDetailItemMapper payableDetailItemMapper;

    @Autowired
    private BusiDealErpCallbackPaymentApplyInfoService busiDealErpCallbackPaymentApplyInfoService;

    /**
     * ERP回传审核结果：存在付款申请单时更新付款申请单，否则更新应付单
     */
    @Override
    public BusiPayableDetailAuditRspBO updatePayableDetailFromErp(BusiPayableDetailAuditReqBO reqBO) {
        // Logs the whole request at error level, with null fields included so that every field
        // appears.
        log.error("ERP回传付款单审核结果-入参：{}", JSON.toJSONString(reqBO, SerializerFeature.WriteMapNullValue));
        // Only respCode 0000 from the existence check means the key is a payment application; any
        // other code routes the callback to the payable path.
        if(dealCheckPaymentApplyInfo(reqBO.getPk_apply())){
            return updatePaymentApplyInfo(reqBO);
        }
        return updatePayableDetail(reqBO);
    }
    /**
     * 校验付款申请单是否存在
     * @param pk_apply ERP付款申请单主键
     * @return true-存在；false-不存在
     */
    private boolean dealCheckPaymentApplyInfo(String pk_apply){

        // A blank key throws here, before validatorParams on the payable path gets a chance to
        // run.
        if(!StringUtils.hasText(pk_apply)){
            throw new PfscExtBusinessException("18000","付款申请外部主键不能为空");
        }
        BusiDealErpCallbackPaymentApplyInfoReqBO reqBO = new BusiDealErpCallbackPaymentApplyInfoReqBO();
        reqBO.setPkApply(pk_apply);
        BusiDealErpCallbackPaymentApplyInfoRspBO rspBO = busiDealErpCallbackPaymentApplyInfoService.dealCheckPaymentApplyInfo(reqBO);
        if("0000".equals(rspBO.getRespCode())){
            return true;
        }
        return false;
    }
    /**
     * 付款申请单管理-更新审核信息
     */
    private BusiPayableDetailAuditRspBO updatePaymentApplyInfo(BusiPayableDetailAuditReqBO auditReqBO) {

        BusiDealErpCallbackPaymentApplyInfoReqBO reqBO = new BusiDealErpCallbackPaymentApplyInfoReqBO();
        reqBO.setPkApply(auditReqBO.getPk_apply());
        reqBO.setStatus(auditReqBO.getStatus());
        // The ERP approval time string is parsed with the pattern yyyy-MM-dd HH:mm:ss before it is
        // forwarded.
        reqBO.setApproveTime(DateUtil.strToDate(auditReqBO.getApprovetime(),"yyyy-MM-dd HH:mm:ss"));
        BusiDealErpCallbackPaymentApplyInfoRspBO applyInfoRspBO =busiDealErpCallbackPaymentApplyInfoService.dealErpCallbackPaymentApplyInfo(reqBO);
        // Any non-0000 reply becomes an exception carrying the service's own description, so a
        // failed update never produces a success response.
        if(!"0000".equals(applyInfoRspBO.getRespCode())){
            throw new PfscExtBusinessException("18000","更新付款申请管理异常-异常信息："+applyInfoRspBO.getRespDesc());
        }
        BusiPayableDetailAuditRspBO rspBO = new BusiPayableDetailAuditRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("付款申请管理-审批回调成功");
        return rspBO;
    }

    private BusiPayableDetailAuditRspBO updatePayableDetail(BusiPayableDetailAuditReqBO reqBO) {
        BusiPayableDetailAuditRspBO busiPayableDetailAuditRspBO = new BusiPayableDetailAuditRspBO();
        //入参检验
        this.validatorParams(reqBO);
        // Status "9" is treated as archived: the parameters are validated, but no payable is read
        // or changed and success is returned directly.
        String APPROVAL_ARCHIVED="9";
        if(!APPROVAL_ARCHIVED.equals(reqBO.getStatus())){
            //查询应付单

            PayableDetailVO payableDetailVO = new PayableDetailVO();
            payableDetailVO.setExtApplyPayNo(reqBO.getPk_apply());
            List<PayableDetailPO> payableDetailPOS = new ArrayList<>();
            try {
                // Payables are matched on ExtApplyPayNo equal to pk_apply. A query error is
                // rethrown as a business exception without its cause.
                List<PayableDetailPO> payableDetailPOS1 = payableDetailMapper.selectList(payableDetailVO);
                payableDetailPOS.addAll(payableDetailPOS1);
            }catch (Exception e){
                log.error("查询付款单失败");
                throw new PfscExtBusinessException("18000", "查询付款单失败");
            }
            log.info("ERP回传付款单审核结果-查询应付单：{}",JSON.toJSONString(payableDetailPOS, SerializerFeature.WriteMapNullValue));
            // Finding no payable for the key is an error.
            if (CollectionUtils.isEmpty(payableDetailPOS)){
                throw new PfscExtBusinessException("18000","同步失败，根据付款申请主键["+reqBO.getPk_apply()+"]为查询到应付单。");
            }
            //循环更新应付单
            for (PayableDetailPO pdpo:payableDetailPOS
                 ) {
                // This check runs for each payable inside the loop. A paid payable aborts the
                // callback, but the updates for payables processed before it have already been
                // issued by this call.
                if (PayableStatus.SUCCESS.getCode().equals(pdpo.getPayableStatus())){
                    throw new PfscExtBusinessException("18000","接收审核结果失败，存在付款单已付款");
                }
                //更新付款单
                String status = reqBO.getStatus();//审核状态
                PayableDetailVO vo = new PayableDetailVO();
                // Only status "1" counts as approval. Any other non-blank value apart from "9" is
                // handled as a rejection.
                if("1".equals(status)){//审核通过
                    vo.setApproveResult(1);//审核结果/审批结果
                }else{//审核失败
                    List<String> payableStatusList = Arrays.asList("01", "02");
                    // A rejection is accepted only while the payable status is "01" or "02"; any
                    // other status is logged with the full payable and throws.
                    if(!payableStatusList.contains(pdpo.getPayableStatus())){
                        log.error("付款单状态错误，付款单当前状态[{}]不是待付款状态，付款单：{}",pdpo.getPayableStatus(),JSON.toJSONString(pdpo,SerializerFeature.WriteMapNullValue));
                        throw new PfscExtBusinessException("18000","付款单状态错误");
                    }
                    vo.setApproveResult(0);//审核结果
                    // On rejection the payable returns to WAIT_APPLY, and its current paid amount
                    // is carried into the update unchanged.
                    vo.setPaidAmt(pdpo.getPaidAmt());//已付金额
                    vo.setPayableStatus(PayableStatus.WAIT_APPLY.getCode());//应付单状态
                    //审批不通过 更新明细 付款状态修改 删除标识
                    PayableDetailItemVO detailItemVO = new PayableDetailItemVO();
                    detailItemVO.setPayableNo(pdpo.getPayableNo());//应付单编号
                    detailItemVO.setExtApplyPayNo(reqBO.getPk_apply());//外部付款申请单主键
                    // Items are selected by both payable number and pk_apply, so items of the same
                    // payable that belong to other applications are not touched.
                    List<PayableDetailItemPO> list = payableDetailItemMapper.selectList(detailItemVO);//查询明细
                    if(!CollectionUtils.isEmpty(list)){
                        list.forEach(item->{
                            // Each matched item is marked delStatus 0 and WAIT_APPLY, then written
                            // back through updateByConditions. The item is located by the item
                            // number and payable number held in itemVO.
                            item.setDelStatus(0);
                            PayableDetailItemVO itemVO = new PayableDetailItemVO();
                            itemVO.setItemNo(item.getItemNo());//款项编号
                            itemVO.setPayableNo(item.getPayableNo());//应付单编号
                            item.setPayableStatus(PayableStatus.WAIT_APPLY.getCode());//应付单状态
                            try {
                                payableDetailItemMapper.updateByConditions(itemVO,item);
                            }catch (Exception e){
                                log.error("更新数据库异常");
                                throw new PfscExtBusinessException("失败","更新数据库异常");
                            }
                        });
                    }
                }
                // Both the approval and rejection paths set approveStatus 1 and use the server's
                // current time, not the ERP approvetime. updateByConditionsReset receives only the
                // fields set on vo.
                vo.setPayableNo(pdpo.getPayableNo());//应付单编号
                vo.setApproveStatus(1);//审核状态
                vo.setApproveTime(new Date());//审核时间
                try {
                    payableDetailMapper.updateByConditionsReset(vo);
                }catch (Exception e){
                    log.error("更新数据库异常");
                    throw new PfscExtBusinessException("失败","更新数据库异常");
                }
            }
        }
        //数据回传
        busiPayableDetailAuditRspBO.setRespCode("0000");
        busiPayableDetailAuditRspBO.setRespDesc("付款单审核结果回传成功");
        return busiPayableDetailAuditRspBO;
    }


    /**
     * Requires a non-null request with non-blank pk_apply and status. Error code 0001 separates
     * these input failures from the 18000 codes used elsewhere.
     */
    private void validatorParams(BusiPayableDetailAuditReqBO reqBO) {
        if(null==reqBO) {
            throw new PfscExtBusinessException("0001", "参数不能为空");
        }
        if(!StringUtils.hasText(reqBO.getPk_apply())){
            throw new PfscExtBusinessException("0001", "付款申请主键不能为空");
        }
        if(!StringUtils.hasText(reqBO.getStatus())){
            throw new PfscExtBusinessException("0001", "审批状态不能为空");
        }
    }
}
