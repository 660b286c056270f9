/*
 * On instances that pass the master check, hands a newly constructed monthly request object to the
 * monthly pay-order service's add method; other instances log at debug level and return without
 * calling it.
 */
package com.zenronix.pfscext.job;

import com.zenronix.pfscext.api.deal.CreatePayOrderInfoForMonthService;
import com.zenronix.pfscext.api.deal.bo.CreatePayOrderInfoForMonthReqBO;
import com.zenronix.pfscext.service.atom.IAmMasterAppService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 按月定期生成订单数据job
 */
public class CreateDealServiceFeeMonthJob {

    private static final Log logger = LogFactory.getLog(CreateDealServiceFeeMonthJob.class);

    @Autowired
    private CreatePayOrderInfoForMonthService createPayOrderInfoForMonthService;

    public void execute() {
        if (!IAmMasterAppService.isMasterApp()) {
            logger.debug("CreateDealServiceFeeMonthJob not run,it's not a master app");
            return;
        }

        // No fields are set here, so the request carries only what its default constructor gives
        // it.
        CreatePayOrderInfoForMonthReqBO createPayOrderInfoForMonthReqBO = new CreatePayOrderInfoForMonthReqBO();
        createPayOrderInfoForMonthService.add(createPayOrderInfoForMonthReqBO);
    }



}
