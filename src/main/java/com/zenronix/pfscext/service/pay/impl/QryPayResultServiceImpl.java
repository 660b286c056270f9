/*
 * Answers an HSF query for the payment status of an order, found by matching oriOrderId against
 * the out order id of a payment flow record. A null order id is rejected at once. Otherwise the
 * flow's stored status is copied into the response with code 0000. Any failure during the lookup,
 * including the not-found case, is logged and rethrown as one 18000 PfscExtBusinessException.
 */
package com.zenronix.pfscext.service.pay.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.pay.QryPayResultService;
import com.zenronix.pfscext.api.pay.bo.QryPayResultReqBO;
import com.zenronix.pfscext.api.pay.bo.QryPayResultRspBO;
import com.zenronix.pfscext.dao.OrgMerchantConfigMapper;
import com.zenronix.pfscext.dao.PaymentFlowInfoMapper;
import com.zenronix.pfscext.dao.po.PaymentFlowInfo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 描述：根据业务流水号查询支付结果<br>
 */
@HSFProvider(serviceInterface = QryPayResultService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class QryPayResultServiceImpl implements QryPayResultService {
    private static final Logger logger = LoggerFactory.getLogger(QryPayResultServiceImpl.class);
    @Autowired
    private PaymentFlowInfoMapper paymentFlowInfoMapper;
    @Autowired
    private OrgMerchantConfigMapper orgMerchantConfigMapper;
    @Override
    public QryPayResultRspBO qryPayResult(QryPayResultReqBO reqBO) {
        QryPayResultRspBO rspBO = new QryPayResultRspBO();
        // This check sits outside the try, so it reaches the caller unwrapped.
        if(null == reqBO.getOriOrderId()){
            throw new PfscExtBusinessException("18000", "\u5165\u53c2[oriOrderId]\u4e0d\u80fd\u4e3a\u7a7a");
        }
        try {
            // A mapper exception here also falls into the catch below.
            PaymentFlowInfo paymentFlowInfoPO = paymentFlowInfoMapper.selectByOutOrderId(reqBO.getOriOrderId());
            // A missing flow is rejected; an existing one answers its payment status.
            if(null == paymentFlowInfoPO){
                // This throw is caught below and rethrown as a new 18000 exception that embeds
                // this one.
                throw new PfscExtBusinessException("18000", "\u8ba2\u5355\u4e0d\u5b58\u5728");
            }
            // The status is passed through exactly as stored, with no mapping. respCode and
            // respDesc are set only on this path, since every other path throws.
            rspBO.setPaymentStatus(paymentFlowInfoPO.getPaymentStatus());
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("\u6210\u529f");
        }catch (Exception e){
            // Both the log line and the rethrown message append e by string concatenation, so they
            // carry the exception's toString rather than its stack trace.
            logger.error("\u67e5\u8be2\u652f\u4ed8\u7ed3\u679c\u4fe1\u606f\u5931\u8d25,\uff1a" + e);
            throw new PfscExtBusinessException("18000", "\u67e5\u8be2\u652f\u4ed8\u7ed3\u679c\u4fe1\u606f\u5931\u8d25:"+e);
        }
        return rspBO;
    }

}
