/*
 * On the master instance only, hands an empty BusiRecAmtConfirmRefreshReqBO to
 * BusiRecAmtConfirmRefreshService.process; otherwise it logs a debug line naming the job and
 * returns.
 */
package com.zenronix.pfscext.job;

import com.zenronix.pfscext.api.busi.BusiRecAmtConfirmRefreshService;
import com.zenronix.pfscext.api.busi.bo.BusiRecAmtConfirmRefreshReqBO;
import com.zenronix.pfscext.service.atom.IAmMasterAppService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class RecAmtConfirmRefreshJob {
    private static final Log logger = LogFactory.getLog(RecAmtConfirmRefreshJob.class);
    @Autowired
    private BusiRecAmtConfirmRefreshService busiRecAmtConfirmRefreshService;

    public void execute() {
        if (!IAmMasterAppService.isMasterApp()) {
            logger.debug("RecAmtConfirmRefreshJob not run,it's not a master app");
            return;
        }
        BusiRecAmtConfirmRefreshReqBO reqBO  = new BusiRecAmtConfirmRefreshReqBO();
        // No try block surrounds the call, so a failure propagates to whatever invoked execute.
        busiRecAmtConfirmRefreshService.process(reqBO);
    }
}
