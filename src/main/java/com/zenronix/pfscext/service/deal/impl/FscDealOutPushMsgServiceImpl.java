/*
 * Reprocesses pending outbound push messages from the message pool. qryMsgPoolList selects the
 * messages for the requested supplier whose run result is failure or waiting, using a shared
 * maximum failure count. Each message is then copied into a request and handed to
 * BusiDealOutPushMsgService. Messages are handled one by one, and an exception on one is logged
 * while the loop continues. The response always reports code "0000" after the loop, so callers
 * cannot tell from it whether any message failed.
 */
package com.zenronix.pfscext.service.deal.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.order.pec.constant.PecConstant;
import com.zenronix.pfscext.api.busi.BusiDealOutPushMsgService;
import com.zenronix.pfscext.api.busi.bo.BusiDealOutPushMsgReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiDealOutPushMsgRspBO;
import com.zenronix.pfscext.api.deal.FscDealOutPushMsgService;
import com.zenronix.pfscext.api.deal.bo.FscDealOutPushMsgReqBO;
import com.zenronix.pfscext.api.deal.bo.FscDealOutPushMsgRspBO;
import com.zenronix.pfscext.dao.MsgPoolMapper;
import com.zenronix.pfscext.dao.po.MsgPool;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 消息池未处理消息处理-服务ServiceImpl
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.FscDealOutPushMsgService")
public class FscDealOutPushMsgServiceImpl implements FscDealOutPushMsgService {

    private static final Logger log = LoggerFactory.getLogger(FscDealOutPushMsgServiceImpl.class);

    @Autowired
    private MsgPoolMapper msgPoolMapper;

    @Autowired
    private BusiDealOutPushMsgService busiDealOutPushMsgService;

    @PostMapping("dealOutPushMsg")
    public FscDealOutPushMsgRspBO dealOutPushMsg(@RequestBody FscDealOutPushMsgReqBO reqBO) {
        FscDealOutPushMsgRspBO rspBO = new FscDealOutPushMsgRspBO();
        List<MsgPool> msgPoolPOS = qryMsgPoolList(reqBO);
        // A null or empty list skips straight to the success response.
        if (null != msgPoolPOS && !msgPoolPOS.isEmpty()) {
            for (MsgPool msgPoolPO : msgPoolPOS) {
                try {
                    // Field mapping: supNo becomes supplierId, msgState becomes status, reserve1
                    // becomes remark, and the pool row id is passed as id.
                    BusiDealOutPushMsgReqBO busiDealOutPushMsgReqBO = new BusiDealOutPushMsgReqBO();
                    busiDealOutPushMsgReqBO.setMsgId(msgPoolPO.getMsgId());
                    busiDealOutPushMsgReqBO.setOrderId(msgPoolPO.getOrderId());
                    busiDealOutPushMsgReqBO.setSupplierId(msgPoolPO.getSupNo());
                    busiDealOutPushMsgReqBO.setStatus(msgPoolPO.getMsgState());
                    busiDealOutPushMsgReqBO.setRemark(msgPoolPO.getReserve1());
                    busiDealOutPushMsgReqBO.setId(msgPoolPO.getId());

                    BusiDealOutPushMsgRspBO busiDealOutPushMsgRspBO = busiDealOutPushMsgService.dealOutPushMsg(busiDealOutPushMsgReqBO);
                    // The downstream reply is serialized to JSON only for this log line; its
                    // content does not affect the loop or the response.
                    log.info("消息ID为[" + msgPoolPO.getMsgId() + "]的消息处理结果为：" + JSON.toJSONString(busiDealOutPushMsgRspBO));
                } catch (Exception e) {
                    // Only the message id is logged, not the exception.
                    log.error("消息ID为[" + msgPoolPO.getMsgId() + "]的消息处理异常");
                }
            }
        }
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("消息池种保存的推送消息处理成功");
        return rspBO;
    }

    /**
     * Builds the pool query from the request's goods supplier id, so reqBO must be non-null or
     * this throws before any query runs. Both run-result codes, failure and waiting, go into one
     * list so a single query returns both kinds, and PecConstant.MAX_FAILURE_COUNT is passed as
     * the failure-count bound.
     */
    private List<MsgPool> qryMsgPoolList(FscDealOutPushMsgReqBO reqBO) {
        Long supNo = reqBO.getGoodsSupplierId();
        List<Integer> runResultList = new ArrayList<>();
        runResultList.add(PecConstant.OUT_MSG_RUN_RESULT.RUN_FAILURE);
        runResultList.add(PecConstant.OUT_MSG_RUN_RESULT.WAIT_RUN);
        Integer failureCount = PecConstant.MAX_FAILURE_COUNT;

        return msgPoolMapper.getListByRunResultAndFailureCount(supNo, runResultList, failureCount);
    }

}
