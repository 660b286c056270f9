/*
 * Receives a payment result notification. It requires busiCode and content, passes content with
 * the configured publicKey to PayCenterUtils.deCode, and parses the returned text as JSON. It then
 * writes resultCode, resultMsg and the full decoded text onto the PaymentFlowInfo row matched by
 * outOrderId. busiCode is checked for presence but not otherwise used.
 */
package com.zenronix.pfscext.service.pay.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.payment.pay.sdk.PayCenterUtils;
import com.zenronix.pfscext.api.pay.PayReturnInfoService;
import com.zenronix.pfscext.api.pay.bo.PayReturnInfoReqBO;
import com.zenronix.pfscext.api.pay.bo.PayReturnInfoRspBO;
import com.zenronix.pfscext.dao.PaymentFlowInfoMapper;
import com.zenronix.pfscext.dao.po.PaymentFlowInfo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import net.sf.json.JSONObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

/**
 * 支付结果接收
 */
@HSFProvider(serviceInterface = PayReturnInfoService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class PayReturnInfoServiceImpl implements PayReturnInfoService {
    private static final Logger logger = LoggerFactory.getLogger(PayReturnInfoServiceImpl.class);
    /**
     * Key handed to PayCenterUtils.deCode for every notification; injected from the publicKey
     * property.
     */
    @Value("${publicKey:xxx}")
    private String publicKey;

    @Autowired
    private PaymentFlowInfoMapper paymentFlowInfoMapper;

    @Override
    public PayReturnInfoRspBO payReturnInfo(PayReturnInfoReqBO reqBO) {
        PayReturnInfoRspBO rspBO = new PayReturnInfoRspBO();
        //验证入参
        if (null == reqBO.getBusiCode()) {
            throw new PfscExtBusinessException("18000", "入参系统编码[busiCode]不能为空");
        }
        if (null == reqBO.getContent()) {
            throw new PfscExtBusinessException("18000", "入参加密内容[content]不能为空");
        }

        try {
            String content = reqBO.getContent();
            String retStr = PayCenterUtils.deCode(content, publicKey);
            JSONObject jsonObject = JSONObject.fromObject(retStr);
            if (null != jsonObject) {
                String outOrderId = jsonObject.getString("outOrderId");
                String resultCode = jsonObject.getString("resultCode");
                String resultMsg = jsonObject.getString("resultMsg");
                // Only the four fields set below are filled. The update finds the flow by
                // outOrderId and stores resultCode as the payment status and resultMsg as the
                // remark. Its row count is not read, so an unknown outOrderId still yields "0000".
                PaymentFlowInfo paymentFlowInfo = new PaymentFlowInfo();
                paymentFlowInfo.setOutOrderId(outOrderId);
                paymentFlowInfo.setPaymentStatus(resultCode);
                paymentFlowInfo.setOrderRemark(resultMsg);
                paymentFlowInfo.setResultJson(retStr);
                paymentFlowInfoMapper.updateByOutOrderId(paymentFlowInfo);
            }
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("成功");
        } catch (Exception e) {
            // Any failure in decoding, parsing or updating is logged and rethrown with the
            // exception text appended to the message.
            logger.error("解析支付结果失败,：" + e);
            throw new PfscExtBusinessException("18000", "解析支付结果失败:" + e);
        }
        return rspBO;
    }
}
