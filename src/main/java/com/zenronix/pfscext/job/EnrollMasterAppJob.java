/*
 * Scheduled job that delegates to IAmMasterAppService.enRollMasterJob, running without any
 * isMasterApp check first.
 */
package com.zenronix.pfscext.job;

import com.zenronix.pfscext.service.atom.IAmMasterAppService;

import org.springframework.beans.factory.annotation.Autowired;

public class EnrollMasterAppJob {
    @Autowired
    private IAmMasterAppService iAmMasterAppService;
    public void execute(){
        iAmMasterAppService.enRollMasterJob();
    }
}
