/*
 * On the master instance only, passes an empty PayUnionSettleReqBO to
 * PayUnionSettleService.process, with start and end debug logs around the call.
 */
package com.zenronix.pfscext.job;

import com.zenronix.pfscext.api.busi.PayUnionSettleService;
import com.zenronix.pfscext.api.busi.bo.PayUnionSettleReqBO;
import com.zenronix.pfscext.service.atom.IAmMasterAppService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class PayCheckingInfoJob {
    private static final Log logger = LogFactory.getLog(PayCheckingInfoJob.class);
    @Autowired
    private PayUnionSettleService payUnionSettleService;


    public void execute() {
        if (!IAmMasterAppService.isMasterApp()) {
            return;
        }
        logger.debug("PayCheckingInfoJob start.");
        PayUnionSettleReqBO reqBO = new PayUnionSettleReqBO();
        payUnionSettleService.process(reqBO);
        // Reached only if process returns normally; an exception from it propagates out of execute
        // and this end line is never written.
        logger.debug("PayCheckingInfoJob end.");
    }
}
