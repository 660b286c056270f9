/*
 * Hands an empty BusiAccountCheckingReqBO to BusiAccountCheckingService.execAcChecking, with no
 * isMasterApp check, so every instance that schedules it runs the check.
 */
package com.zenronix.pfscext.job;

import com.zenronix.pfscext.api.busi.BusiAccountCheckingService;
import com.zenronix.pfscext.api.busi.bo.BusiAccountCheckingReqBO;

import org.springframework.beans.factory.annotation.Autowired;

public class PingAnAccoutingJob {

    @Autowired
    private BusiAccountCheckingService busiAccountCheckingService;

    public void execute() {

        BusiAccountCheckingReqBO bo  = new BusiAccountCheckingReqBO();
        busiAccountCheckingService.execAcChecking(bo);
    }
}
