/*
 * Runs two post-workflow steps in a fixed order on the master instance: first
 * dealWfEndWithSynchFinance, then dealWfEndWithoutSynchFinance, each with an empty request. The
 * two services arrive through the constructor rather than through field injection. Only the second
 * step is guarded: its exceptions are logged and swallowed, while an exception from the first ends
 * execute before the second runs.
 */
package com.zenronix.pfscext.job;

import com.zenronix.pfscext.api.comb.FscWfEndWithSynchFinanceCombService;
import com.zenronix.pfscext.api.comb.FscWfEndWithoutSynchFinanceCombService;
import com.zenronix.pfscext.api.comb.bo.FscWfEndWithSynchFinanceCombReqBO;
import com.zenronix.pfscext.api.comb.bo.FscWfEndWithoutSynchFinanceCombReqBO;
import com.zenronix.pfscext.service.atom.IAmMasterAppService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 定时任务
 * 处理工作流结束后的单据
 */
public class WorkFlowFinishProcessJob {
    private static final Log logger = LogFactory.getLog(WorkFlowFinishProcessJob.class);

    private FscWfEndWithSynchFinanceCombService fscWfEndWithSynchFinanceCombService;

    private FscWfEndWithoutSynchFinanceCombService fscWfEndWithoutSynchFinanceCombService;

    /**
     * With constructor injection the job cannot be created without both services.
     */
    @Autowired
    public WorkFlowFinishProcessJob(FscWfEndWithSynchFinanceCombService fscWfEndWithSynchFinanceCombService,
                                    FscWfEndWithoutSynchFinanceCombService fscWfEndWithoutSynchFinanceCombService) {
        this.fscWfEndWithSynchFinanceCombService = fscWfEndWithSynchFinanceCombService;
        this.fscWfEndWithoutSynchFinanceCombService = fscWfEndWithoutSynchFinanceCombService;
    }

    public void execute() {
        if (!IAmMasterAppService.isMasterApp()) {
            logger.debug("WorkFlowFinishProcessJob not run,it's not a master app");
            return;
        }

        FscWfEndWithSynchFinanceCombReqBO reqBO = new FscWfEndWithSynchFinanceCombReqBO();
        // If this call throws, the try block below is never reached, so the second step is skipped
        // for that tick.
        fscWfEndWithSynchFinanceCombService.dealWfEndWithSynchFinance(reqBO);
        try {
            FscWfEndWithoutSynchFinanceCombReqBO reqBO1 = new FscWfEndWithoutSynchFinanceCombReqBO();
            fscWfEndWithoutSynchFinanceCombService.dealWfEndWithoutSynchFinance(reqBO1);
        } catch (Exception e) {
            logger.error("处理不发送财务的单据失败", e);
        }
    }
}
