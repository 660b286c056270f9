/*
 * On the master instance only, passes an empty BusiReceivableWriteOffXbjBatchReqBO to
 * processWriteOff, with start and end debug logs around it; other instances return silently.
 */
package com.zenronix.pfscext.job;

import com.zenronix.pfscext.api.busi.BusiReceivableWriteOffXbjBatchService;
import com.zenronix.pfscext.api.busi.bo.BusiReceivableWriteOffXbjBatchReqBO;
import com.zenronix.pfscext.service.atom.IAmMasterAppService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class WriteOffXbjBatchJob {

    private static final Log logger = LogFactory.getLog(WriteOffXbjBatchJob.class);

    @Autowired
    private BusiReceivableWriteOffXbjBatchService busiReceivableWriteOffXbjBatchService;

    public void execute() {
        if (!IAmMasterAppService.isMasterApp()) {
            return;
        }
        logger.debug("WriteOffXbjBatchJob start.");
        BusiReceivableWriteOffXbjBatchReqBO reqBO = new BusiReceivableWriteOffXbjBatchReqBO();
        busiReceivableWriteOffXbjBatchService.processWriteOff(reqBO);
        // Written only when processWriteOff returns normally, so a start line with no matching end
        // marks a run that threw.
        logger.debug("WriteOffXbjBatchJob end.");
    }
}
