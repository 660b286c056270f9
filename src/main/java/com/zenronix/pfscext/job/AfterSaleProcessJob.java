/*
 * Scheduled job that, on the master instance only, passes an empty BusiAfterSaleProcessReqBO to
 * BusiAfterSaleProcessService.process, with start and end debug logs around the call.
 */
package com.zenronix.pfscext.job;

import com.zenronix.pfscext.api.busi.BusiAfterSaleProcessService;
import com.zenronix.pfscext.api.busi.bo.BusiAfterSaleProcessReqBO;
import com.zenronix.pfscext.service.atom.IAmMasterAppService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 售后类
 */
public class AfterSaleProcessJob {
    private static final Log logger = LogFactory.getLog(AfterSaleProcessJob.class);

    @Autowired
    private BusiAfterSaleProcessService busiAfterSaleProcessService;

    public void execute() {
        // The skip is logged at error level, so each tick on a non-master instance adds an error
        // entry even though nothing failed.
        if (!IAmMasterAppService.isMasterApp()) {
            logger.error("AfterSaleProcessJob not run,it's not a master app");
            return;
        }
        logger.debug("AfterSaleProcessJob start.");
        BusiAfterSaleProcessReqBO reqBO  = new BusiAfterSaleProcessReqBO();
        busiAfterSaleProcessService.process(reqBO);
        logger.debug("AfterSaleProcessJob end.");
    }

}
