/*
 * On the master instance only, passes an empty BusiReceiptObtainReqBO to
 * BusiReceiptObtainService.process; non-master instances return without logging.
 */
package com.zenronix.pfscext.job;

import com.zenronix.pfscext.api.busi.BusiReceiptObtainService;
import com.zenronix.pfscext.api.busi.bo.BusiReceiptObtainReqBO;
import com.zenronix.pfscext.service.atom.IAmMasterAppService;

import org.springframework.beans.factory.annotation.Autowired;

public class PingAnReceiptObtainJob {
    @Autowired
    private BusiReceiptObtainService busiReceiptObtainService;

    public void execute() {
        if (!IAmMasterAppService.isMasterApp()) {
            return;
        }
        BusiReceiptObtainReqBO reqBO  = new BusiReceiptObtainReqBO();
        // Any exception from process propagates out of execute without being logged here.
        busiReceiptObtainService.process(reqBO);
    }
}
