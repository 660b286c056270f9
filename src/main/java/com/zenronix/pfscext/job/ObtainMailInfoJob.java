/*
 * Triggers an invoice waybill query on instances that pass the master check, sending a
 * default-constructed request to the waybill service and logging start and end at debug level.
 */
package com.zenronix.pfscext.job;

import com.zenronix.pfscext.api.busi.BusiInvoiceWayBillService;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceWayBillReqBO;
import com.zenronix.pfscext.service.atom.IAmMasterAppService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 获取物流信息job
 */
public class ObtainMailInfoJob {

    private static final Log logger = LogFactory.getLog(ObtainMailInfoJob.class);

    @Autowired
    private BusiInvoiceWayBillService busiInvoiceWayBillService;

    public void execute() {
        // Unlike the two pay-order jobs, non-master instances return here silently, before the
        // start message is logged.
        if (!IAmMasterAppService.isMasterApp()) {
            return;
        }
        logger.debug("ObtainMailInfoJob start.");
        // 物流单信息
        BusiInvoiceWayBillReqBO busiInvoiceWayBillReqBO = new BusiInvoiceWayBillReqBO();
        busiInvoiceWayBillService.qryInvoiceWayBill(busiInvoiceWayBillReqBO);
        logger.debug("ObtainMailInfoJob end.");
    }





}
