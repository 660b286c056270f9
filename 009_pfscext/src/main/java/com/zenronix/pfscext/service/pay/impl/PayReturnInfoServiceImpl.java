/*
 * Exposes the pay-return operation as an HSF provider in the FSC_GROUP_DEV group, version 1.0.0,
 * with payment-flow, order, apply-pay and log mappers injected by Spring. The payReturnInfo method
 * returns null without reading its request. A private helper writes one PaymentLog row per call in
 * a transaction of its own.
 */
package com.zenronix.pfscext.service.pay.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.pay.PayReturnInfoService;
import com.zenronix.pfscext.api.pay.bo.PayReturnInfoReqBO;
import com.zenronix.pfscext.api.pay.bo.PayReturnInfoRspBO;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.PayOrderInfoMapper;
import com.zenronix.pfscext.dao.PaymentFlowInfoMapper;
import com.zenronix.pfscext.dao.PaymentLogMapper;
import com.zenronix.pfscext.dao.po.PaymentLog;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

@HSFProvider(serviceInterface = PayReturnInfoService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class PayReturnInfoServiceImpl implements PayReturnInfoService {
    private static final Logger logger = LoggerFactory.getLogger(PayReturnInfoServiceImpl.class);

    private String publicKey;
    @Autowired
    private PaymentFlowInfoMapper paymentFlowInfoMapper;
    @Autowired
    private PaymentLogMapper paymentLogMapper;
    @Autowired
    private DataSourceTransactionManager dataSourceTransactionManager;
    @Autowired
    private PayOrderInfoMapper payOrderInfoMapper;
    @Autowired
    private ApplyPayInfoMapper applyPayInfoMapper;


    @Override
    public PayReturnInfoRspBO payReturnInfo(PayReturnInfoReqBO payReturnInfoReqBO) {
        return null;
    }

    /**
     * Builds a PaymentLog from the service name, the request JSON and the response JSON, stamps it
     * with the current time and inserts it.
     */
    private void savelog(String serviceName, String reqJson, String rspJson) {
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        // REQUIRES_NEW suspends any transaction the caller has open, so the log row commits or
        // rolls back on its own and a later rollback by the caller does not remove it.
        def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
        TransactionStatus status = dataSourceTransactionManager.getTransaction(def);
        try {
            PaymentLog paymentLog = new PaymentLog();
            paymentLog.setServiceName(serviceName);
            paymentLog.setReqJson(reqJson);
            paymentLog.setRspJson(rspJson);
            paymentLog.setCreateDate(new Date());
            paymentLogMapper.insert(paymentLog);
            dataSourceTransactionManager.commit(status);
        } catch (Exception e) {
            // The exception is rolled back and dropped, not rethrown, so a failed log write never
            // reaches the caller.
            dataSourceTransactionManager.rollback(status);
        }
    }
}
