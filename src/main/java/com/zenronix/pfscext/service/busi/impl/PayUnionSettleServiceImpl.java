/*
 * Handles a reconciliation request by logging it at debug level and answering with a fixed success
 * response.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.PayAddUnionSettleInfoService;
import com.zenronix.pfscext.api.busi.PayQryOrgPayConfigService;
import com.zenronix.pfscext.api.busi.PayUnionSettleService;
import com.zenronix.pfscext.api.busi.bo.PayUnionSettleReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.service.atom.EnumsService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 功能：和联动优势对账服务实现类
 */
@Service
public class PayUnionSettleServiceImpl implements PayUnionSettleService {

    private static final Logger logger          = LoggerFactory.getLogger(PayUnionSettleServiceImpl.class);

    @Autowired
    private EnumsService enumsService;

    @Autowired
    private PayQryOrgPayConfigService payQryOrgPayConfigService;

    @Autowired
    private PayAddUnionSettleInfoService payAddUnionSettleInfoService;

    @Override
    public PfscExtRspBaseBO process(PayUnionSettleReqBO reqBO) {

        // The guard skips building the message, and with it the call to reqBO's toString, when
        // debug logging is off.
        if(logger.isDebugEnabled()){
            logger.debug(new StringBuilder("和联动优势对账服务入参：").append(reqBO).toString());
        }

        PfscExtRspBaseBO rspBO = new PfscExtRspBaseBO();

        // Every call gets code 0000 and the success text, whatever the request contains.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}
