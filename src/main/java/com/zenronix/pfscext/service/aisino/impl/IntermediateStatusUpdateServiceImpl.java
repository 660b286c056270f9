/*
 * Handles a payment-centre callback. The encrypted content is decrypted with the configured public
 * key and parsed into a callback BO. The payment number is taken from its outOrderId, and the
 * application's pay status is updated with a pay method and channel mapped from the callback. The
 * original request is then passed on to update the order-centre status. The pay-status update runs
 * first, so it has already been made when the order-centre step fails.
 */
package com.zenronix.pfscext.service.aisino.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.sdk.PayCenterUtils;
import com.zenronix.pfscext.api.aisino.IntermediateStatusUpdateService;
import com.zenronix.pfscext.api.aisino.bo.IntermediateStatusUpdateReqBO;
import com.zenronix.pfscext.api.aisino.bo.IntermediateStatusUpdateRspBO;
import com.zenronix.pfscext.api.busi.BusiIntermediateStatusUpdateService;
import com.zenronix.pfscext.api.busi.bo.BusiIntermediateStatusUpdateReq;
import com.zenronix.pfscext.api.busi.bo.FscPayableCallBackBO;
import com.zenronix.pfscext.enums.PayChannel;
import com.zenronix.pfscext.enums.PayMethod;
import com.zenronix.pfscext.service.busi.BusiUpdateApplyPayStatusService;
import com.zenronix.pfscext.service.busi.bo.BusiUpdateApplyPayStatusReqBO;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 中间件状态更新
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.aisino.IntermediateStatusUpdateService")
public class IntermediateStatusUpdateServiceImpl implements IntermediateStatusUpdateService {
    private static final Logger logger = LoggerFactory.getLogger(IntermediateStatusUpdateServiceImpl.class);
    @Autowired
    private BusiIntermediateStatusUpdateService busiIntermediateStatusUpdateService;
    @Autowired
    private BusiUpdateApplyPayStatusService busiUpdateApplyPayStatusService;
    /**
     * Key used by PayCenterUtils.deCode to decrypt the callback content; the property has no
     * default, so it must be configured.
     */
    @Value("${publicKey}")
    private String publicKey;
    /**
     * 中间件修改订单状态
     */
    @PostMapping("updateStatus")
    public IntermediateStatusUpdateRspBO updateStatus(@RequestBody IntermediateStatusUpdateReqBO reqBO) {
        IntermediateStatusUpdateRspBO intermediateStatusUpdateRspBO=new IntermediateStatusUpdateRspBO();
        //将请求参数解密
        String content=PayCenterUtils.deCode(reqBO.getContent(),publicKey);
        FscPayableCallBackBO fscPayableCallBackBO = JSON.parseObject(content, FscPayableCallBackBO.class);
        // The payment number is the second "-"-separated part of outOrderId. For "P-1001-2" it is
        // "1001". An id without "-" throws ArrayIndexOutOfBoundsException.
        String[] split = fscPayableCallBackBO.getOutOrderId().split("-");
        String payNo = split[1];
        logger.info("财企通第一次支付中心回调："+payNo+"入参："+ JSONObject.toJSONString(fscPayableCallBackBO));
        //修改应收单的支付状态和支付中状态
        BusiUpdateApplyPayStatusReqBO updateApplyPayStatusReqBO=new BusiUpdateApplyPayStatusReqBO();
        updateApplyPayStatusReqBO.setPayNo(payNo);
        //当支付方式不为空时执行
        if (!StringUtils.isEmpty(fscPayableCallBackBO.getPayMethod())){
            if (PayMethod.GYLJR.getCode().equals(fscPayableCallBackBO.getPayMethod())){
                updateApplyPayStatusReqBO.setPayMethod(fscPayableCallBackBO.getPayMethod());
                updateApplyPayStatusReqBO.setPayChannels(PayChannel.GYLJR.getCode());
            }else if (PayMethod.ZH_BF.getCode().equals(fscPayableCallBackBO.getPayMethod())){
                updateApplyPayStatusReqBO.setPayMethod(fscPayableCallBackBO.getPayMethod());
                updateApplyPayStatusReqBO.setPayChannels(PayChannel.ZGYH.getCode());
            }else if (PayMethod.ZHCQT.getCode().equals(fscPayableCallBackBO.getPayMethod())){
                updateApplyPayStatusReqBO.setPayMethod(fscPayableCallBackBO.getPayMethod());
                updateApplyPayStatusReqBO.setPayChannels(PayChannel.ZHCQT.getCode());
            }
        }
        busiUpdateApplyPayStatusService.updateApplyPayStatus(updateApplyPayStatusReqBO);
        // Copies the original request (still holding encrypted content) into the order-centre
        // request through a JSON round trip. Fields are carried over only where names match.
        String jsonString = JSONObject.toJSONString(reqBO);
        BusiIntermediateStatusUpdateReq noticeUpdateReq = JSONObject.parseObject(jsonString, BusiIntermediateStatusUpdateReq.class);
        //修改订单中心的状态
        try {
            busiIntermediateStatusUpdateService.noticeOrderupdateStatus(noticeUpdateReq);
        }catch (Exception e){
            logger.error("修改订单中心的付款状态失败！", e);
            // The failure is rethrown so the caller does not receive the empty success response.
            throw new RuntimeException("修改订单中心的付款状态失败！", e);
        }
        // No fields are set on the response.
        return intermediateStatusUpdateRspBO;
    }
}
