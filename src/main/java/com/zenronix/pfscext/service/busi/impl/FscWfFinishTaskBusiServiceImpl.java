/*
 * Finishes one approval task of a workflow process instance and syncs the result to the local
 * workflow record. dealFinishTask validates the request first. On a rejection, cancelOrder looks
 * up the record by procInstId and cancels the business document of its bill type. The decision
 * then goes to the audit center's dealAudit, and the status it reports, paired with the submitted
 * decision, sets the fields written back through workFlowDataMapper. The cancel step runs before
 * the audit call, so a failed cancel throws before the decision is submitted.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.api.busi.FscWfFinishTaskBusiService;
import com.zenronix.pfscext.api.busi.bo.FscWfFinishTaskBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscWfFinishTaskBusiRspBO;
import com.zenronix.pfscext.constants.FscCommonConstants;
import com.zenronix.pfscext.dao.WorkFlowDataMapper;
import com.zenronix.pfscext.dao.po.WorkFlowDataInfo;
import com.zenronix.pfscext.enums.FinancialStatus;
import com.zenronix.pfscext.enums.WFBillType;
import com.zenronix.pfscext.enums.WFStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.FscCancelApplyPayAtomService;
import com.zenronix.pfscext.service.atom.FscCancelEntryTotalInfoAtomService;
import com.zenronix.pfscext.service.atom.FscCancelOutstockTotalAtomService;
import com.zenronix.pfscext.service.atom.FscCancelReceiptConfirmAtomService;
import com.zenronix.pfscext.service.atom.FscCancelSupPayReceiptOrderAtomService;
import com.zenronix.pfscext.service.atom.FscCancelSupplierPayIncomeCalcAtomService;
import com.zenronix.pfscext.service.atom.bo.FscCancelApplyPayAtomReqBO;
import com.zenronix.pfscext.service.atom.bo.FscCancelApplyPayAtomRspBO;
import com.zenronix.pfscext.service.atom.bo.FscCancelEntryTotalInfoAtomReqBO;
import com.zenronix.pfscext.service.atom.bo.FscCancelEntryTotalInfoAtomRspBO;
import com.zenronix.pfscext.service.atom.bo.FscCancelOutstockTotalAtomReqBO;
import com.zenronix.pfscext.service.atom.bo.FscCancelOutstockTotalAtomRspBO;
import com.zenronix.pfscext.service.atom.bo.FscCancelReceiptConfirmAtomReqBO;
import com.zenronix.pfscext.service.atom.bo.FscCancelReceiptConfirmAtomRspBO;
import com.zenronix.pfscext.service.atom.bo.FscCancelSupPayReceiptOrderAtomReqBO;
import com.zenronix.pfscext.service.atom.bo.FscCancelSupPayReceiptOrderAtomRspBO;
import com.zenronix.pfscext.service.atom.bo.FscCancelSupplierPayIncomeCalcAtomReqBO;
import com.zenronix.pfscext.service.atom.bo.FscCancelSupplierPayIncomeCalcAtomRspBO;
import com.zenronix.pfscext.utils.FscCommonUtils;
import com.zenronix.uac.ability.UacTaskAuditOrderAuditAbilityService;
import com.zenronix.uac.ability.bo.UacTaskAuditOrderAuditReqBO;
import com.zenronix.uac.ability.bo.UacTaskAuditOrderAuditRspBO;
import com.zenronix.uac.constant.UacCommConstant;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service("fscWfFinishTaskBusiService")
public class FscWfFinishTaskBusiServiceImpl implements FscWfFinishTaskBusiService {

    private static final Logger LOGGER = LoggerFactory.getLogger(FscWfFinishTaskBusiServiceImpl.class);
    
    /**
     * Read once when the class loads, so the debug guard below keeps the level in effect at that
     * time.
     */
    private static final boolean isDebugEnabled = LOGGER.isDebugEnabled();
    /**
     * 审批成功结果
     */
    private static final String APPROVAL_SUCCESS = "1";
    
    /**
     * Reads the workflow record in cancelOrder and updates it by primary key at the end of
     * dealFinishTask.
     */
    private WorkFlowDataMapper workFlowDataMapper;
    
    private UacTaskAuditOrderAuditAbilityService uacTaskAuditOrderAuditAbilityService;
    
    /**
     * The six cancel services are each used by only one bill-type branch of cancelOrder, and are
     * not called on approval.
     */
    private FscCancelSupPayReceiptOrderAtomService fscCancelSupPayReceiptOrderAtomService;
    
    private FscCancelEntryTotalInfoAtomService fscCancelEntryTotalInfoAtomService;
    
    private FscCancelOutstockTotalAtomService fscCancelOutstockTotalAtomService;
    
    private FscCancelReceiptConfirmAtomService fscCancelReceiptConfirmAtomService;
    
    private FscCancelSupplierPayIncomeCalcAtomService fscCancelSupplierPayIncomeCalcAtomService;
    
    private FscCancelApplyPayAtomService fscCancelApplyPayAtomService;

    /**
     * Constructor injection; each collaborator is stored as given and later used without a null
     * check.
     */
    @Autowired
    public FscWfFinishTaskBusiServiceImpl(WorkFlowDataMapper workFlowDataMapper,
            UacTaskAuditOrderAuditAbilityService uacTaskAuditOrderAuditAbilityService,
            FscCancelSupPayReceiptOrderAtomService fscCancelSupPayReceiptOrderAtomService,
            FscCancelEntryTotalInfoAtomService fscCancelEntryTotalInfoAtomService,
            FscCancelOutstockTotalAtomService fscCancelOutstockTotalAtomService,
            FscCancelReceiptConfirmAtomService fscCancelReceiptConfirmAtomService,
            FscCancelSupplierPayIncomeCalcAtomService fscCancelSupplierPayIncomeCalcAtomService,
            FscCancelApplyPayAtomService fscCancelApplyPayAtomService) {
        this.workFlowDataMapper = workFlowDataMapper;
        this.uacTaskAuditOrderAuditAbilityService = uacTaskAuditOrderAuditAbilityService;
        this.fscCancelSupPayReceiptOrderAtomService = fscCancelSupPayReceiptOrderAtomService;
        this.fscCancelEntryTotalInfoAtomService = fscCancelEntryTotalInfoAtomService;
        this.fscCancelOutstockTotalAtomService = fscCancelOutstockTotalAtomService;
        this.fscCancelReceiptConfirmAtomService = fscCancelReceiptConfirmAtomService;
        this.fscCancelSupplierPayIncomeCalcAtomService = fscCancelSupplierPayIncomeCalcAtomService;
        this.fscCancelApplyPayAtomService = fscCancelApplyPayAtomService;
    }

    /**
     * Returns code 0001 for invalid input and code 0000 after a successful update. It throws
     * PfscExtBusinessException 18996 when the audit center fails, the record is missing, a cancel
     * fails or no row is updated.
     */
    @Override
    public FscWfFinishTaskBusiRspBO dealFinishTask(
            FscWfFinishTaskBusiReqBO fscWfFinishTaskBusiReqBO) {
        FscWfFinishTaskBusiRspBO fscWfFinishTaskBusiRspBO = new FscWfFinishTaskBusiRspBO();
        
        // Invalid input is reported in the response rather than thrown, and nothing is cancelled
        // or audited.
        String errorInfo = validateArg(fscWfFinishTaskBusiReqBO);
        if (StringUtils.hasText(errorInfo)) {
            fscWfFinishTaskBusiRspBO.setRespCode("0001");
            fscWfFinishTaskBusiRspBO.setRespDesc(errorInfo);
            return fscWfFinishTaskBusiRspBO;
        }
        
        String procInstId = fscWfFinishTaskBusiReqBO.getProcInstId();
        
        // Only seqFlowId "1" counts as approval; any other non-blank value, such as "2", is a
        // rejection and cancels the business document first.
        if (!APPROVAL_SUCCESS.equals(fscWfFinishTaskBusiReqBO.getSeqFlowId())) {// 审批驳回操作业务单据
            cancelOrder(procInstId);
        }
        
        UacTaskAuditOrderAuditReqBO uacTaskAuditOrderAuditReqBO = new UacTaskAuditOrderAuditReqBO();
        uacTaskAuditOrderAuditReqBO.setOperId(FscCommonUtils.long2String(fscWfFinishTaskBusiReqBO.getUserId()));
        uacTaskAuditOrderAuditReqBO.setOperDept(FscCommonUtils.long2String(fscWfFinishTaskBusiReqBO.getOrgId()));
        // procInstId must parse as a long; validateArg only checks for null, so a value like "abc"
        // fails here with NumberFormatException.
        uacTaskAuditOrderAuditReqBO.setOrderId(Long.valueOf(procInstId));
        uacTaskAuditOrderAuditReqBO.setAuditAdvice(fscWfFinishTaskBusiReqBO.getComment());
        // The audit center uses the opposite encoding: request seqFlowId "1" is sent as "0", and
        // anything else is sent as "1".
        uacTaskAuditOrderAuditReqBO.setAuditResult(APPROVAL_SUCCESS.equals(fscWfFinishTaskBusiReqBO.getSeqFlowId())?"0":"1");
        uacTaskAuditOrderAuditReqBO.setMsgFlag(UacCommConstant.MSG_GLAG.BO);
        
        UacTaskAuditOrderAuditRspBO uacTaskAuditOrderAuditRspBO = uacTaskAuditOrderAuditAbilityService.dealAudit(uacTaskAuditOrderAuditReqBO);
        
        LOGGER.info(new StringBuilder("审批处理结果：").append(JSON.toJSONString(uacTaskAuditOrderAuditRspBO)).toString());
        // Success needs both code 0000 and approval object info; a 0000 reply without that info
        // still takes the error branch and throws.
        if ("0000".equals(uacTaskAuditOrderAuditRspBO.getRespCode()) && uacTaskAuditOrderAuditRspBO.getApprovalObjInfo() != null) {
            
            // The record is built fresh, keyed by procInstId, and each path below stamps the
            // receive time and the operator on it.
            WorkFlowDataInfo workFlowDataInfo = new WorkFlowDataInfo();
            workFlowDataInfo.setProcInstId(procInstId);
            workFlowDataInfo.setReceiveDate(new Date());
            workFlowDataInfo.setLastOperator(fscWfFinishTaskBusiReqBO.getUserId());
            
            // The process is finished on approval only when the audit center reports
            // REVIEW_COMPLETED. It then gets financial status NO_SEND, the configured try count
            // and status APPROVAL_COMPLETE.
            if (UacCommConstant.STATUS.REVIEW_COMPLETED.equals(uacTaskAuditOrderAuditRspBO.getApprovalObjInfo().getStatus()) && APPROVAL_SUCCESS.equals(fscWfFinishTaskBusiReqBO.getSeqFlowId())) {
                workFlowDataInfo.setFinancialStatus(FinancialStatus.NO_SEND.getCode());
                workFlowDataInfo.setTryCount(FscCommonConstants.APPROVAL_TRY_COUNT);
                workFlowDataInfo.setStatus(WFStatus.APPROVAL_COMPLETE.getCode());
                fscWfFinishTaskBusiRspBO.setWfFinish(true);
            } else if (UacCommConstant.STATUS.APPROVAL_REJECTION.equals(uacTaskAuditOrderAuditRspBO.getApprovalObjInfo().getStatus()) && !APPROVAL_SUCCESS.equals(fscWfFinishTaskBusiReqBO.getSeqFlowId())) {
                workFlowDataInfo.setFinancialStatus(FinancialStatus.NO_SEND.getCode());
                workFlowDataInfo.setTryCount(FscCommonConstants.APPROVAL_TRY_COUNT);
                workFlowDataInfo.setStatus(WFStatus.REJECTED.getCode());
                fscWfFinishTaskBusiRspBO.setWfFinish(true);
            } else {
                // Any other pairing of reported status and decision leaves the process open. The
                // record is still updated, but only with receive date and last operator.
                fscWfFinishTaskBusiRspBO.setWfFinish(false);
            }
            
            // A result below 1 means no row matched the key, which is treated as a failure even
            // though the audit center has already accepted the decision.
            int result = workFlowDataMapper.updateByPrimaryKey(workFlowDataInfo);
            if (result < 1) {
                if (isDebugEnabled) {
                    LOGGER.debug(new StringBuilder("procInstId=[").append(procInstId).append("],更新workflow_data表失败，update返回值小于1").toString());
                }
                throw new PfscExtBusinessException("18996", "更新审批记录异常");
            } else {
                fscWfFinishTaskBusiRspBO.setRespCode("0000");
                fscWfFinishTaskBusiRspBO.setRespDesc("审批提交处理成功");
                return fscWfFinishTaskBusiRspBO;
            }
        } else {
            // Reached when the audit center returns a non-0000 code or no approval info; its
            // respDesc is appended to the exception message.
            LOGGER.error(new StringBuilder("procInstId=[").append(procInstId).append("],审批提交处理服务调用审批中心服务异常").toString());
            throw new PfscExtBusinessException("18996", new StringBuilder("审批提交处理调用审批中心服务异常").append(uacTaskAuditOrderAuditRspBO.getRespDesc()).toString());
        }
    }

    /**
     * Runs only for rejections. It maps the record's bill type to the matching cancel service and
     * throws if the record is missing or the service returns anything but 0000.
     */
    private void cancelOrder(String procInstId) {
        WorkFlowDataInfo workFlowData = new WorkFlowDataInfo();
        workFlowData.setProcInstId(procInstId);
        // The lookup matches on procInstId only; a null result means the process has no workflow
        // record.
        workFlowData = workFlowDataMapper.getModelBy(workFlowData);
        if (workFlowData == null) {
            throw new PfscExtBusinessException("18996", new StringBuilder("procInstId=[").append(procInstId).append("],审批记录不存在").toString());
        }
        
        // A bill type that matches none of the six branches cancels nothing and raises no error,
        // so the rejection carries on to the audit call.
        if (WFBillType.COLLECTION_CONFIRMATION.getCode().equals(workFlowData.getBillType())) {
            FscCancelReceiptConfirmAtomReqBO fscCancelReceiptConfirmAtomReqBO = new FscCancelReceiptConfirmAtomReqBO();
            // This branch needs a numeric billNo, since Long.valueOf throws NumberFormatException
            // for text such as "RC-1".
            fscCancelReceiptConfirmAtomReqBO.setDocNum(Long.valueOf(workFlowData.getBillNo()));
            FscCancelReceiptConfirmAtomRspBO fscCancelReceiptConfirmAtomRspBO = fscCancelReceiptConfirmAtomService.cancelReceiptConfirm(fscCancelReceiptConfirmAtomReqBO);
            if (!"0000".equals(fscCancelReceiptConfirmAtomRspBO.getRespCode())) {
                throw new PfscExtBusinessException("18996",new StringBuilder("审批驳回时，撤销单据失败").append(fscCancelReceiptConfirmAtomRspBO.getRespDesc()).toString());
            }
        } else if(WFBillType.PAY_APPLICATION.getCode().equals(workFlowData.getBillType())){
            FscCancelApplyPayAtomReqBO fscCancelApplyPayAtomReqBO = new FscCancelApplyPayAtomReqBO();
            // The bill number is parsed to a long here as well, so a non-numeric billNo fails
            // before the cancel service is called.
            fscCancelApplyPayAtomReqBO.setDocNum(Long.valueOf(workFlowData.getBillNo()));
            FscCancelApplyPayAtomRspBO fscCancelApplyPayAtomRspBO = fscCancelApplyPayAtomService.cancelApplyPay(fscCancelApplyPayAtomReqBO);
            if (!"0000".equals(fscCancelApplyPayAtomRspBO.getRespCode())) {
                throw new PfscExtBusinessException("18996",new StringBuilder("审批驳回时，撤销单据失败").append(fscCancelApplyPayAtomRspBO.getRespDesc()).toString());
            }
        } else if(WFBillType.PURCHASE_STORAGE.getCode().equals(workFlowData.getBillType())){
            FscCancelEntryTotalInfoAtomReqBO fscCancelEntryTotalInfoAtomReqBO = new FscCancelEntryTotalInfoAtomReqBO();
            // This service takes the bill number as a string, so no parsing happens and
            // non-numeric numbers are passed through.
            fscCancelEntryTotalInfoAtomReqBO.setDocNum(workFlowData.getBillNo());
            FscCancelEntryTotalInfoAtomRspBO fscCancelEntryTotalInfoAtomRspBO = fscCancelEntryTotalInfoAtomService.cancelEntryTotalInfo(fscCancelEntryTotalInfoAtomReqBO);
            if (!"0000".equals(fscCancelEntryTotalInfoAtomRspBO.getRespCode())) {
                throw new PfscExtBusinessException("18996",new StringBuilder("审批驳回时，撤销单据失败").append(fscCancelEntryTotalInfoAtomRspBO.getRespDesc()).toString());
            }
        } else if(WFBillType.OUTBOUND_COLLECTION.getCode().equals(workFlowData.getBillType())){
            FscCancelOutstockTotalAtomReqBO fscCancelOutstockTotalAtomReqBO = new FscCancelOutstockTotalAtomReqBO();
            // The string bill number is passed unchanged, as in the purchase storage branch.
            fscCancelOutstockTotalAtomReqBO.setDocNum(workFlowData.getBillNo());
            FscCancelOutstockTotalAtomRspBO fscCancelOutstockTotalAtomRspBO = fscCancelOutstockTotalAtomService.cancelOutstockTotal(fscCancelOutstockTotalAtomReqBO);
            if (!"0000".equals(fscCancelOutstockTotalAtomRspBO.getRespCode())) {
                throw new PfscExtBusinessException("18996",new StringBuilder("审批驳回时，撤销单据失败").append(fscCancelOutstockTotalAtomRspBO.getRespDesc()).toString());
            }
        } else if(WFBillType.SUPPLIER_PAY_COLLECTION_CONFIRMATION.getCode().equals(workFlowData.getBillType())){
            FscCancelSupPayReceiptOrderAtomReqBO fscCancelSupPayReceiptOrderAtomReqBO = new FscCancelSupPayReceiptOrderAtomReqBO();
            // The supplier pay receipt cancel takes a long, so billNo must parse here too.
            fscCancelSupPayReceiptOrderAtomReqBO.setDocNum(Long.valueOf(workFlowData.getBillNo()));
            FscCancelSupPayReceiptOrderAtomRspBO fscCancelSupPayReceiptOrderAtomRspBO = fscCancelSupPayReceiptOrderAtomService.cancelSupPayReceiptOrder(fscCancelSupPayReceiptOrderAtomReqBO);
            if (!"0000".equals(fscCancelSupPayReceiptOrderAtomRspBO.getRespCode())) {
                throw new PfscExtBusinessException("18996",new StringBuilder("审批驳回时，撤销单据失败").append(fscCancelSupPayReceiptOrderAtomRspBO.getRespDesc()).toString());
            }
        } else if(WFBillType.SUPPLIER_PAY_INCOME_CALC.getCode().equals(workFlowData.getBillType())){
            FscCancelSupplierPayIncomeCalcAtomReqBO fscCancelSupplierPayIncomeCalcAtomReqBO = new FscCancelSupplierPayIncomeCalcAtomReqBO();
            // The supplier pay income calc cancel takes the bill number as a string, as in the
            // storage and outbound branches.
            fscCancelSupplierPayIncomeCalcAtomReqBO.setDocNum(workFlowData.getBillNo());
            FscCancelSupplierPayIncomeCalcAtomRspBO fscCancelSupplierPayIncomeCalcAtomRspBO = fscCancelSupplierPayIncomeCalcAtomService.cancelSupplierPayIncomeCalc(fscCancelSupplierPayIncomeCalcAtomReqBO);
            if (!"0000".equals(fscCancelSupplierPayIncomeCalcAtomRspBO.getRespCode())) {
                throw new PfscExtBusinessException("18996",new StringBuilder("审批驳回时，撤销单据失败").append(fscCancelSupplierPayIncomeCalcAtomRspBO.getRespDesc()).toString());
            }
        }
    }

    /**
     * Returns the message for the first check that fails, in the order request, seqFlowId,
     * procInstId, or null when all pass. For example, a seqFlowId of "  " fails hasText and
     * returns the empty-result message, while an empty procInstId passes here but fails later at
     * Long.valueOf.
     */
    private String validateArg(FscWfFinishTaskBusiReqBO reqBO) {
        if (reqBO == null) {
            return "入参对象不能为空";
        } else {
            if (!StringUtils.hasText(reqBO.getSeqFlowId())) {
                return "审批结果不能为空";
            } else if (reqBO.getProcInstId() == null) {
                return "流程实例ID不能为空";
            } else {
                return null;
            }
        }
    }

}
