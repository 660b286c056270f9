/*
 * Runs the invoice-dealing step only on the master application instance, by building a fresh
 * request object and passing it to the injected invoice service between two debug log lines.
 */
package com.zenronix.pfscext.job;

import com.zenronix.pfscext.api.busi.BusiGetInvoiceService;
import com.zenronix.pfscext.api.busi.bo.BusiGetInvoiceServiceReqBO;
import com.zenronix.pfscext.service.atom.IAmMasterAppService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class ObtainInvoiceInfoJob {
    private static final Log logger = LogFactory.getLog(ObtainInvoiceInfoJob.class);
    /**
     * Filled in by Spring; execute needs it set before it is called.
     */
    @Autowired
    private BusiGetInvoiceService busiGetInvoiceService;

    public void execute() {
        // Non-master instances return silently. If dealInvoice throws, the exception propagates and
        // the end line is not logged.
        if (!IAmMasterAppService.isMasterApp()) {
            return;
        }
        logger.debug("ObtainInvoiceInfoJob start.");
        // No fields are set, so dealInvoice gets the request's default values.
        BusiGetInvoiceServiceReqBO reqBO  = new BusiGetInvoiceServiceReqBO();
        busiGetInvoiceService.dealInvoice(reqBO);
        logger.debug("ObtainInvoiceInfoJob end.");
    }
}
