/*
 * Issues a new service-request serial number from BillSNService and returns it in the response;
 * reqBO is only logged.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.PayCenterObtainReqLogNoService;
import com.zenronix.pfscext.api.busi.bo.PayCenterObtainReqLogNoRspBO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.service.atom.BillSNService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 获取请求支付结算服务流水号
 */
@Service
public class PayCenterObtainReqLogNoServiceImpl implements PayCenterObtainReqLogNoService {

    private static final Logger logger = LoggerFactory.getLogger(PayCenterObtainReqLogNoServiceImpl.class);

    @Autowired
    private BillSNService billSNService;

    public PayCenterObtainReqLogNoRspBO query(PfscExtReqBaseBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("获取请求支付结算服务的流水号服务入参：" + reqBO);
        }

        String reqLogNo = null; // 请求本服务的流水号
        // A generation failure is logged and swallowed, so the caller gets a response whose
        // reqLogNo is null instead of an exception.
        try {
            reqLogNo = billSNService.getSnAsString(BillType.SERVICE_REQ_LOG);
        } catch (Exception e) {
            logger.error("产生流水号失败", e);
        }

        PayCenterObtainReqLogNoRspBO rspBO = new PayCenterObtainReqLogNoRspBO();
        rspBO.setReqLogNo(reqLogNo);
        return rspBO;
    }

}
