/*
 * Exposes approval-workflow endpoints under /fsc/audit: a to-do list query, batch completion of
 * tasks, a flow that passes approval results back to finance, and an approval history lookup. Each
 * handler hands its JSON-bound request to one injected service and returns that result unchanged,
 * with no logging or state. Queries go to busi services, while the two operations that change
 * workflow state go to comb services.
 */
package com.zenronix.pfscext.controller.rest;

import com.zenronix.pfscext.api.busi.FscQryAuditDetailBusiService;
import com.zenronix.pfscext.api.busi.FscWfQueryAuditListBusiService;
import com.zenronix.pfscext.api.busi.bo.FscQryAuditDetailBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscWfQueryAuditListBusiReqBO;
import com.zenronix.pfscext.api.comb.FscWfFinishTaskBatchCombService;
import com.zenronix.pfscext.api.comb.FscWfReissueFinanceCombService;
import com.zenronix.pfscext.api.comb.bo.FscWfFinishTaskBatchCombReqBO;
import com.zenronix.pfscext.api.comb.bo.FscWfReissueFinanceCombReqBO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 审批流相关接口REST接口
 */
@RestController
@RequestMapping(path = "/fsc/audit")
public class FscWfTaskRestController {
    /**
     * Serves QryTodoList, the read side that lists tasks awaiting the caller.
     */
    @Autowired
    private FscWfQueryAuditListBusiService fscWfQueryAuditListBusiService;
    /**
     * Completes several tasks in one call; used by DealAudit.
     */
    @Autowired
    private FscWfFinishTaskBatchCombService fscWfFinishTaskBatchCombService;

    @Autowired
    private FscWfReissueFinanceCombService fscWfReissueFinanceCombService;
    @Autowired
    private FscQryAuditDetailBusiService fscQryAuditDetailBusiService;

    /**
     * A client typically lists tasks here before completing them through DealAudit, but this
     * controller itself enforces no order.
     */
    @PostMapping(value = "/QryTodoList")
    public Object queryAuditList(@RequestBody FscWfQueryAuditListBusiReqBO reqBO){
        return fscWfQueryAuditListBusiService.queryAuditList(reqBO);
    }
    @PostMapping(value = "/DealAudit")
    public Object dealFinishTaskBatch(@RequestBody FscWfFinishTaskBatchCombReqBO reqBO){
        // The batch request goes to the service in one piece, so any per-task failure handling
        // lives there.
        return fscWfFinishTaskBatchCombService.dealFinishTaskBatch(reqBO);
    }

    //审批回传财务 流程
    @PostMapping(value = "/WfReissueFinance")
    public Object dealWfReissueFinance(@RequestBody FscWfReissueFinanceCombReqBO reqBO){
        // Delegates to dealReissueFinance, a comb service rather than a busi service.
        return fscWfReissueFinanceCombService.dealReissueFinance(reqBO);
    }

    //查询审批流详情
    @PostMapping(value = "/QryAuditHistory")
    public Object qryAuditDetail(@RequestBody FscQryAuditDetailBusiReqBO reqBO){
        // Served at QryAuditHistory; it returns the approval detail for the request's key.
        return fscQryAuditDetailBusiService.qryAuditDetail(reqBO);
    }

}
