/*
 * On the master instance only, calls PlatfUseFeeBatchAddBillPrechooseService.add with an empty
 * request and drops the response; a non-master instance logs the skip at debug level and returns.
 */
package com.zenronix.pfscext.job;

import com.zenronix.pfscext.api.busi.PlatfUseFeeBatchAddBillPrechooseService;
import com.zenronix.pfscext.api.busi.bo.PlatfUseFeeBatchAddBillPrechooseReqBO;
import com.zenronix.pfscext.service.atom.IAmMasterAppService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class PlatfUseFeeBatchAddBillPrechooseJob {
    private static final Log logger = LogFactory.getLog(PlatfUseFeeBatchAddBillPrechooseJob.class);
    @Autowired
    private PlatfUseFeeBatchAddBillPrechooseService platfUseFeeBatchAddBillPrechooseService;

    public void execute() {
        if (!IAmMasterAppService.isMasterApp()) {
            logger.debug("PlatfUseFeeBatchAddBillPrechooseJob not run,it's not a master app");
            return;
        }
        PlatfUseFeeBatchAddBillPrechooseReqBO reqBO  = new PlatfUseFeeBatchAddBillPrechooseReqBO();
        // The request carries no fields, so any choice of bills is left to the service itself, and
        // the returned value is not checked.
        platfUseFeeBatchAddBillPrechooseService.add(reqBO);
    }
}
