/*
 * Scheduled job that passes an empty BusiAccountBalanceCheckingReqBO to
 * BusiAccountBalanceCheckingService.process, with no isMasterApp check, so it runs on every
 * instance where it is scheduled.
 */
package com.zenronix.pfscext.job;

import com.zenronix.pfscext.api.busi.BusiAccountBalanceCheckingService;
import com.zenronix.pfscext.api.busi.bo.BusiAccountBalanceCheckingReqBO;

import org.springframework.beans.factory.annotation.Autowired;

public class PingAnAccoutingBalanceJob {

    @Autowired
    private BusiAccountBalanceCheckingService busiAccountBalanceCheckingService;

    public void execute() {

        BusiAccountBalanceCheckingReqBO reqBO  = new BusiAccountBalanceCheckingReqBO();

        busiAccountBalanceCheckingService.process(reqBO);

    }
}
