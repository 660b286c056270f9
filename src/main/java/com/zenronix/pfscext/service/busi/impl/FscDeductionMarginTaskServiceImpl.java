/*
 * Exposes the margin-deduction task as an HSF provider. Its single method runs
 * payDepositMapper.selectByTiming, discards whatever that returns, and always returns null to the
 * caller.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.FscDeductionMarginTaskService;
import com.zenronix.pfscext.api.busi.bo.FscDeductionMarginTaskReqBo;
import com.zenronix.pfscext.api.busi.bo.FscDeductionMarginTaskRspBo;
import com.zenronix.pfscext.dao.PayDepositMapper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = FscDeductionMarginTaskService.class)
public class FscDeductionMarginTaskServiceImpl implements FscDeductionMarginTaskService {

    private static final Logger log = LoggerFactory.getLogger(FscDeductionMarginTaskServiceImpl.class);


    @Autowired
    private PayDepositMapper payDepositMapper;





    @Override
    public FscDeductionMarginTaskRspBo deductionMarginTask(FscDeductionMarginTaskReqBo reqBO) {
        payDepositMapper.selectByTiming();

        // Callers get null instead of a response object, whatever the query found.
        return null;

    }

}
