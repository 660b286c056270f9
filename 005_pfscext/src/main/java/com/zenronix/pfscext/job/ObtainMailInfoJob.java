/*
 * Scheduled entry point that, only on the instance reporting itself as master, hands an empty
 * BusiInvoiceWayBillReqBO to BusiInvoiceWayBillService.getInvoiceWayBill and discards its result,
 * with start and end debug logs around the call.
 */
package com.zenronix.pfscext.job;

import com.zenronix.pfscext.api.busi.BusiInvoiceWayBillService;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceWayBillReqBO;
import com.zenronix.pfscext.service.atom.IAmMasterAppService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class ObtainMailInfoJob {
    private static final Log logger = LogFactory.getLog(ObtainMailInfoJob.class);
    @Autowired
    private BusiInvoiceWayBillService busiInvoiceWayBillService;

    public void execute() {
        // Non-master instances return silently, without any log line, so a skipped tick leaves no
        // trace.
        if (!IAmMasterAppService.isMasterApp()) {
            return;
        }
        logger.debug("ObtainMailInfoJob start.");
        BusiInvoiceWayBillReqBO reqBO  = new BusiInvoiceWayBillReqBO();
        busiInvoiceWayBillService.getInvoiceWayBill(reqBO);
        logger.debug("ObtainMailInfoJob end.");
    }
}
