/*
 * Records one approval decision on a payment request and moves the payment's status to match.
 * dealApprove checks the request and loads the payment record by pay number. It then reads the
 * approval-center audit log for that record's approval-flow code and finds the pending step the
 * caller names. getApprovalResult sends the decision to the approval center. From the returned
 * result and finish flag, dealApprove updates the payment-info table, and also the detail table
 * once the flow ends. Every failure is logged and rethrown as PfscExtBusinessException, so a
 * response is only returned after all updates succeed.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.api.busi.FscApprovePayApplyOrderService;
import com.zenronix.pfscext.api.busi.bo.FscApprovePayApplyOrderReqBO;
import com.zenronix.pfscext.api.busi.bo.FscApprovePayApplyOrderRspBO;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.enums.ApplyPayStatus;
import com.zenronix.pfscext.enums.ApproveResult;
import com.zenronix.pfscext.enums.ApproveStatus;
import com.zenronix.pfscext.enums.AuditObjType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.uac.ability.UacNoTaskAuditOrderAuditAbilityService;
import com.zenronix.uac.ability.UacQryAuditLogAbilityService;
import com.zenronix.uac.ability.bo.UacNoTaskAuditOrderAuditReqBO;
import com.zenronix.uac.ability.bo.UacNoTaskAuditOrderAuditRspBO;
import com.zenronix.uac.ability.bo.UacQryAuditLogReqBO;
import com.zenronix.uac.ability.bo.UacQryAuditLogRspBO;
import com.zenronix.uac.bo.common.ApprovalLogBO;
import com.zenronix.uac.bo.common.UacNoneInstanceBO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Exposed as an HSF remote service under the given group and version, so dealApprove is called by
 * remote consumers of FscApprovePayApplyOrderService.
 */
@HSFProvider(serviceInterface = FscApprovePayApplyOrderService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class FscApprovePayApplyOrderServiceImpl implements FscApprovePayApplyOrderService {

    private static final Logger logger = LoggerFactory.getLogger(FscApprovePayApplyOrderServiceImpl.class);

    @Autowired
    private UacNoTaskAuditOrderAuditAbilityService uacNoTaskAuditOrderAuditAbilityService;

    @Autowired
    private UacQryAuditLogAbilityService uacQryAuditLogAbilityService;

    @Autowired
    private ApplyPayInfoMapper applyPayInfoMapper;

    @Autowired
    private ApplyDetailMapper applyDetailMapper;

    @Override
    public FscApprovePayApplyOrderRspBO dealApprove(FscApprovePayApplyOrderReqBO reqBO) {
        logger.debug("入参："+reqBO.toString());
        // Must run before the lookup below, because the pay number and step id are used without
        // further null checks.
        verification (reqBO);

        // The record is needed for its approval-flow code, which identifies this payment in both
        // approval-center calls.
        ApplyPayInfoPO modelById = applyPayInfoMapper.getModelById(reqBO.getPayNo());
        if (modelById == null) {
            logger.error("付款单不存在：" + reqBO.getPayNo());
            throw new PfscExtBusinessException("18000", "付款单不存在");
        }

        UacQryAuditLogReqBO uacQryAuditLogReqBO = new UacQryAuditLogReqBO();
        uacQryAuditLogReqBO.setObjId(String.valueOf(modelById.getApprovalFlowCode()));
        uacQryAuditLogReqBO.setObjType(AuditObjType.RECEIPT_APPROVE_TYPE.getObjType());
        logger.info("查询日志入参：{}",JSON.toJSONString(uacQryAuditLogReqBO));
        UacQryAuditLogRspBO logRspBO = null;

        try {
            logRspBO = uacQryAuditLogAbilityService.qryLog(uacQryAuditLogReqBO);
        }catch (Exception e){
            logger.error("查询审批日志出错",e);
            // Any remote failure is wrapped in the business exception, so callers only ever see
            // PfscExtBusinessException from this step.
            throw new PfscExtBusinessException("失败","查询审批日志出错");
        }

        logger.info("查询日志出参：{}",JSON.toJSONString(logRspBO));

        // Only "0000" counts as success; any other code aborts before anything is written.
        if (!"0000".equals(logRspBO.getRespCode())) {
            logger.error("审批日志查询出错："+logRspBO.getRespDesc());
            throw new PfscExtBusinessException("18000","审批日志查询出错："+logRspBO.getRespDesc());
        }

        List<ApprovalLogBO> rows = logRspBO.getRows();

        // Rows are keyed by their next-step id, so the step being approved is the row that points
        // at it. Collectors.toMap throws IllegalStateException if two rows share a next-step id.
        Map<String, ApprovalLogBO> stepMap = rows.stream().collect(Collectors.toMap(ApprovalLogBO::getNextStepId, Function.identity()));
        logger.info("stepMap========="+JSON.toJSONString(stepMap));

        // Example: if the log holds a row whose next-step id is "S2" and the request's stepId is
        // "S2", that row is the step under decision.
        ApprovalLogBO approvalLogBO = stepMap.get(reqBO.getStepId());
        if (approvalLogBO == null) {
            logger.error("当前步骤id不存在：" + reqBO.getStepId());
            throw new PfscExtBusinessException("18000", "当前步骤id不存在");
        }

        // A non-null audit result means this step was already decided, which blocks a second
        // submission. A result of 0 is reported as approved and any other value as rejected.
        if (approvalLogBO.getAuditResult() != null){
            throw new PfscExtBusinessException("失败", "当前步骤已被审批，审批结果为： " + ((approvalLogBO.getAuditResult() == 0) ? "【通过】" : "【驳回】"));
        }

        UacNoTaskAuditOrderAuditRspBO auditRspBO = getApprovalResult(reqBO);

        // getApprovalResult returns the response unchecked, so its code is checked here before any
        // table changes.
        if (!"0000".equals(auditRspBO.getRespCode())) {
            logger.error("调用审批审批中心出错：{}",auditRspBO.getRespDesc());
            throw new PfscExtBusinessException("18000","调用审批审批中心出错");
        }

        //审批接口返回值
        UacNoneInstanceBO noneInstanceBO = auditRspBO.getNoneInstanceBO();
        // An audit result of "0" means approved. Together with the finish flag, it selects one of
        // the three branches below.
        String auditResult = noneInstanceBO.getAuditResult();
        Boolean finish = noneInstanceBO.getFinish();

        //审批通过，审批流结束
        if ("0".equals(auditResult) && finish.equals(Boolean.TRUE)) {
            //更改审批状态为审核通过,付款状态为待付款，更改applyPayInfo表
            try {
                // The matched row's next-step id, which equals the request's stepId, is stored
                // alongside the new approve and pay statuses.
                applyPayInfoMapper.updateByPayNo(approvalLogBO.getNextStepId(),reqBO.getPayNo(),ApproveStatus.PLATFORM_APPROVED.getCode(),ApplyPayStatus.PENDING_PAYMENT.getCode());
            }catch (Exception e){
                logger.error("更新applyPayInfo表失败",e);
                throw new PfscExtBusinessException("失败","变更状态失败");
            }
            //更改付款状态为待付款，更改applyDetail表
            try {
                // The pay number is passed as the apply number, so all detail rows under this
                // payment become pending payment.
                applyDetailMapper.updateStatusByApplyNo(reqBO.getPayNo(),ApplyPayStatus.PENDING_PAYMENT.getCode());
            }catch (Exception e){
                logger.error("更新applyDetail表失败",e);
                throw new PfscExtBusinessException("失败","变更状态失败");
            }
        }
        //审批通过，审批流未结束
        else if ("0".equals(auditResult) && finish.equals(Boolean.FALSE)) {
            //更新下一步骤的ID
            //更改审批状态为审批中,付款状态为审批中，更改applyPayInfo表
            try {
                applyPayInfoMapper.updateByPayNo(approvalLogBO.getNextStepId(),reqBO.getPayNo(),ApproveStatus.PLATFORM_APPROVING.getCode(),ApplyPayStatus.APPROVING.getCode());
            }catch (Exception e){
                logger.error("更新applyPayInfo表失败",e);
                throw new PfscExtBusinessException("失败","变更状态失败");
            }
        }
        //审批未通过，审批流结束
        else {
            //更新下一步骤的ID
            //更改审批状态为审批驳回,付款状态为失败，更改applyPayInfo表
            try {
                applyPayInfoMapper.updateByPayNo(approvalLogBO.getNextStepId(),reqBO.getPayNo(),ApproveStatus.APPROVAL_REJECTED.getCode(),ApplyPayStatus.FAILED.getCode());
            }catch (Exception e){
                logger.error("更新applyPayInfo表失败",e);
                throw new PfscExtBusinessException("失败","变更状态失败");
            }
            //更改付款状态为失败，更改applyDetail表
            try {
                applyDetailMapper.updateStatusByApplyNo(reqBO.getPayNo(),ApplyPayStatus.FAILED.getCode());
            }catch (Exception e){
                logger.error("更新applyDetail表失败",e);
                throw new PfscExtBusinessException("失败","变更状态失败");
            }
        }

        FscApprovePayApplyOrderRspBO rspBO = new FscApprovePayApplyOrderRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /**
     * 参数校验
     * @param reqBO
     */
    private void verification(FscApprovePayApplyOrderReqBO reqBO) {
        if (reqBO.getPayNo() == null || "".equals(reqBO.getPayNo())){
            logger.error("付款单号为空");
            throw new PfscExtBusinessException("18000","付款单号为空");
        }
        if (reqBO.getApproveResult() == null || "".equals(reqBO.getApproveResult())){
            logger.error("审批状态为空");
            throw new PfscExtBusinessException("18000","审批状态为空");
        }
        if (reqBO.getStepId() == null || "".equals(reqBO.getStepId())){
            logger.error("当前步骤id不能为空");
            throw new PfscExtBusinessException("18000","当前步骤id不能为空");
        }
    }

    /**
     * 用来调用审批接口
     * @param reqBO
     * @return
     */
    private UacNoTaskAuditOrderAuditRspBO getApprovalResult(FscApprovePayApplyOrderReqBO reqBO) {
        logger.info("调用审批中心审批:{}" + JSON.toJSONString(reqBO));
        UacNoTaskAuditOrderAuditReqBO auditReqBO = new UacNoTaskAuditOrderAuditReqBO();
        List<Long> objIdList = new ArrayList<>();
        ApplyPayInfoPO payInfoPO = applyPayInfoMapper.getModelById(reqBO.getPayNo());
        objIdList.add(payInfoPO.getApprovalFlowCode());
        auditReqBO.setObjId(objIdList);
        logger.info("=========审核审批===========");
        logger.info("auditReqBO.setStepId：{}", JSON.toJSONString(reqBO));
        auditReqBO.setStepId(reqBO.getStepId());
        Integer auditStatus;
        // Only the AGREE code maps to 0; every other value, including an unrecognised one, is sent
        // as 1 (reject).
        if (ApproveResult.AGREE.getCode().equals(reqBO.getApproveResult())) {
            auditStatus=0;
        } else {
            auditStatus=1;
        }
        auditReqBO.setAuditResult(auditStatus);
        auditReqBO.setOperId(String.valueOf(reqBO.getUserId()));
        auditReqBO.setObjType(AuditObjType.RECEIPT_APPROVE_TYPE.getObjType());
        logger.info("调用审批中心入参：{}",JSON.toJSONString(auditReqBO));
        UacNoTaskAuditOrderAuditRspBO uacNoTaskAuditOrderAuditRspBO = null;
        try {
            uacNoTaskAuditOrderAuditRspBO = uacNoTaskAuditOrderAuditAbilityService.dealAudit(auditReqBO);
        }catch (Exception e){
            logger.error("调用审批中心审批出错",e);
            // Remote exceptions become business exceptions here; a non-"0000" response is left for
            // dealApprove to reject.
            throw new PfscExtBusinessException("失败","调用审批中心出错");
        }
        logger.info("调用审批中出参：{}",JSON.toJSONString(uacNoTaskAuditOrderAuditRspBO));
        return uacNoTaskAuditOrderAuditRspBO;
    }
}
