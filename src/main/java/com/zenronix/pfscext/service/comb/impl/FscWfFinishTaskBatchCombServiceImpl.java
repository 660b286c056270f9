/*
 * Submits one approval decision for a batch of workflow process instances and starts
 * end-of-approval handling for approvals that finish their workflow. After the argument checks, it
 * loads the rows for all given ids and requires one shared bill type and the in-audit status
 * throughout. Any failed check returns an error code before any task is submitted. Each id then
 * goes to the finish-task business service in list order, and a failure is counted rather than
 * stopping the batch. Once the loop runs the code is "0000", with the totals in the description.
 */
package com.zenronix.pfscext.service.comb.impl;

import com.zenronix.pfscext.api.busi.FscWfFinishTaskBusiService;
import com.zenronix.pfscext.api.busi.bo.FscWfFinishTaskBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscWfFinishTaskBusiRspBO;
import com.zenronix.pfscext.api.comb.FscWfEndWithoutSynchFinanceCombService;
import com.zenronix.pfscext.api.comb.FscWfFinishTaskBatchCombService;
import com.zenronix.pfscext.api.comb.bo.FscWfEndWithoutSynchFinanceCombReqBO;
import com.zenronix.pfscext.api.comb.bo.FscWfFinishTaskBatchCombReqBO;
import com.zenronix.pfscext.api.comb.bo.FscWfFinishTaskBatchCombRspBO;
import com.zenronix.pfscext.dao.WorkFlowDataMapper;
import com.zenronix.pfscext.dao.po.WorkFlowDataInfo;
import com.zenronix.pfscext.enums.WFStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class FscWfFinishTaskBatchCombServiceImpl implements FscWfFinishTaskBatchCombService {

    private static final Logger LOGGER = LoggerFactory.getLogger(FscWfFinishTaskBatchCombServiceImpl.class);
    private static final boolean IS_DEBUG_ENABLED = LOGGER.isDebugEnabled();
    /**
     * The seqFlowId value that marks an approving decision; only with it does a finished workflow
     * trigger end-of-approval handling.
     */
    private static final String AUDIT_SUCCESS = "1";

    private WorkFlowDataMapper workFlowDataMapper;
    private FscWfFinishTaskBusiService fscWfFinishTaskBusiService;
    private FscWfEndWithoutSynchFinanceCombService fscWfEndWithoutSynchFinanceCombService;

    @Autowired
    public FscWfFinishTaskBatchCombServiceImpl(WorkFlowDataMapper workFlowDataMapper, FscWfFinishTaskBusiService fscWfFinishTaskBusiService, FscWfEndWithoutSynchFinanceCombService fscWfEndWithoutSynchFinanceCombService) {
        this.workFlowDataMapper = workFlowDataMapper;
        this.fscWfFinishTaskBusiService = fscWfFinishTaskBusiService;
        this.fscWfEndWithoutSynchFinanceCombService = fscWfEndWithoutSynchFinanceCombService;
    }

    @Override
    public FscWfFinishTaskBatchCombRspBO dealFinishTaskBatch(FscWfFinishTaskBatchCombReqBO reqBO) {
        LOGGER.info("批量审批提交处理服务入参："+reqBO);
        FscWfFinishTaskBatchCombRspBO rspBO = new FscWfFinishTaskBatchCombRspBO();
        //入参校验
        String validateArgStr = validateArg(reqBO);
        if (StringUtils.hasText(validateArgStr)){
            rspBO.setRespCode("0001");
            rspBO.setRespDesc(validateArgStr);
            return rspBO;
        }

        //单据类型及审批状态校验
        try {
            // Runs before any submission, so a batch with mixed bill types or a wrong status is
            // rejected as a whole; the exception's code and message become the response.
            checkTypeAndStatus(reqBO.getProcInstIdList());
        } catch (PfscExtBusinessException e) {
            rspBO.setRespCode(e.getMsgCode());
            rspBO.setRespDesc(e.getMsgInfo());
            return rspBO;
        }

        //循环执行审批处理
        int faultCount = 0;
        // dealObjectAudit returns true on failure, so a true apprResult adds to faultCount.
        for (String procInstId : reqBO.getProcInstIdList()) {
            boolean apprResult = dealObjectAudit(procInstId, reqBO);
            if (apprResult) {
                faultCount++;
            }
        }

        //封装返回对象
        int total = reqBO.getProcInstIdList().size();
        int successCount = total - faultCount;
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("审批处理完成，总计提交" + total + "条，其中处理成功" + successCount + "条，失败" + faultCount + "条，失败的审批单据请尝试重新提交");

        return rspBO;
    }

    /**
     * Builds the finish-task request from the id plus the batch's shared comment, seqFlowId and
     * userId; returns true when the submission failed and false when it succeeded.
     */
    private boolean dealObjectAudit(String procInstId, FscWfFinishTaskBatchCombReqBO reqBO) {
        FscWfFinishTaskBusiReqBO wfFinishTaskBusiReqBO = new FscWfFinishTaskBusiReqBO();
        wfFinishTaskBusiReqBO.setProcInstId(procInstId);
        wfFinishTaskBusiReqBO.setComment(reqBO.getComment());
        wfFinishTaskBusiReqBO.setSeqFlowId(reqBO.getSeqFlowId());
        wfFinishTaskBusiReqBO.setUserId(reqBO.getUserId());
        FscWfFinishTaskBusiRspBO wfFinishTaskBusiRspBO = fscWfFinishTaskBusiService.dealFinishTask(wfFinishTaskBusiReqBO);
        // Success needs both code "0000" and a non-null wfFinish; a "0000" response with null
        // wfFinish falls through and counts as a failure.
        if ("0000".equals(wfFinishTaskBusiRspBO.getRespCode()) && wfFinishTaskBusiRspBO.getWfFinish() != null) {
            // End handling runs only for an approving seqFlowId with wfFinish true; a rejection,
            // or wfFinish false, still counts as success without it.
            if (AUDIT_SUCCESS.equals(reqBO.getSeqFlowId()) && wfFinishTaskBusiRspBO.getWfFinish() != null && wfFinishTaskBusiRspBO.getWfFinish()) {
                FscWfEndWithoutSynchFinanceCombReqBO wfEndWithoutSynchFinanceCombReqBO = new FscWfEndWithoutSynchFinanceCombReqBO();
                wfEndWithoutSynchFinanceCombReqBO.setProcInstId(procInstId);
                // Its response is ignored, so a failure here does not change this instance's
                // success count.
                fscWfEndWithoutSynchFinanceCombService.dealWfEndWithoutSynchFinance(wfEndWithoutSynchFinanceCombReqBO);
            }
            return false;
        }
        if (IS_DEBUG_ENABLED) {
            LOGGER.debug("审批提交处理服务失败，procInstId=[" + procInstId + "]" + wfFinishTaskBusiRspBO.getRespDesc());
        }
        return true;
    }


    /**
     * Throws PfscExtBusinessException with code 18996 on a query error or a broken rule; otherwise
     * returns normally. Only rows the query returns are checked, so an id with no row does not by
     * itself fail the check.
     */
    private void checkTypeAndStatus(List<String> procInstIdList) {
        List<String> statusList = new ArrayList<>();
        List<String> billTypeList = new ArrayList<>();
        List<WorkFlowDataInfo> workFlowDataList;
        try {
            workFlowDataList = workFlowDataMapper.selectByProcInstId(procInstIdList);
        } catch (Exception e) {
            LOGGER.error("查询数据库表workFlowDataMapper发生异常："+e.toString());
            throw new PfscExtBusinessException("18996", "数据库异常");
        }
        if (!CollectionUtils.isEmpty(workFlowDataList)) {
            for (WorkFlowDataInfo workFlowDataInfo : workFlowDataList) {
                statusList.add(workFlowDataInfo.getStatus());
                billTypeList.add(workFlowDataInfo.getBillType());
            }

        }
        // An empty list means the query found no rows, which is reported as bill type not found.
        if (!CollectionUtils.isEmpty(billTypeList)) {
            String billTypeOne = billTypeList.get(0);
            for (String billType : billTypeList) {
                if (!billTypeOne.equals(billType)) {
                    throw new PfscExtBusinessException("18996", "必须为同一类型的单据才可进行批量审批处理");
                }
            }
        } else {
            throw new PfscExtBusinessException("18996", "未查询到单据类型");
        }
        if (!CollectionUtils.isEmpty(statusList)) {
            for (String status : statusList) {
                // The enum code is the receiver, so a null status fails this check with the
                // business exception rather than a NullPointerException.
                if (!WFStatus.IN_THE_AUDIT.getCode().equals(status)) {
                    throw new PfscExtBusinessException("18996", "审批状态必须都为审批中");
                }
            }
        } else {
            throw new PfscExtBusinessException("18996", "未查询到审批状态");
        }
    }

    /**
     * Returns the first problem's message, or null when valid; seqFlowId must hold non-whitespace
     * text and the id list must be non-empty, while comment and userId are not checked.
     */
    private String validateArg(FscWfFinishTaskBatchCombReqBO reqBO) {
        if (reqBO == null) {
            return "入参对象不能为空";
        } else if (!StringUtils.hasText(reqBO.getSeqFlowId())) {
            return "审批结果不能为空";
        } else if (CollectionUtils.isEmpty(reqBO.getProcInstIdList())) {
            return "流程实例ID集合不能为空";
        }
        return null;
    }
}
