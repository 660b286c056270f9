/*
 * Yearly counterpart of the monthly job: when the master check passes, it passes a newly
 * constructed yearly request object to the yearly pay-order service's add method, and otherwise it
 * logs at debug level and returns.
 */
package com.zenronix.pfscext.job;

import com.zenronix.pfscext.api.deal.CreatePayOrderInfoForYearService;
import com.zenronix.pfscext.api.deal.bo.CreatePayOrderInfoForYearReqBO;
import com.zenronix.pfscext.service.atom.IAmMasterAppService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 按年定期生成订单数据job
 */
public class CreateDealServiceFeeYearJob {

    private static final Log logger = LogFactory.getLog(CreateDealServiceFeeYearJob.class);

    @Autowired
    private CreatePayOrderInfoForYearService createPayOrderInfoForYearService;

    public void execute() {
        if (!IAmMasterAppService.isMasterApp()) {
            logger.debug("CreateDealServiceFeeYearJob not run,it's not a master app");
            return;
        }

        CreatePayOrderInfoForYearReqBO createPayOrderInfoForYearReqBO = new CreatePayOrderInfoForYearReqBO();
        // Any result of add is not read here, so the outcome shows only through what the service
        // itself does or throws.
        createPayOrderInfoForYearService.add(createPayOrderInfoForYearReqBO);

    }



}
