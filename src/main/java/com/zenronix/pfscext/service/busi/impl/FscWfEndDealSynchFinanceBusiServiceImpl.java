/*
 * Runs the end-of-approval handler named in a workflow's data and records the outcome on that
 * workflow's row. dealWfEndWithoutSynchFinance validates the request, copies the workflow info
 * into a persistence object, looks up a bean by the name held in its finish-event-service field,
 * and calls its process method. The outcome (a success result, a failure result, or a thrown
 * exception) goes to updateWorkdataRecord. That method picks a financial status by bill type,
 * builds a result description capped at 500 characters, and writes both in a transaction of its
 * own. A handler exception is rethrown as business error 18995 after the failure has been
 * recorded.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.api.busi.FscWfEndDealSynchFinanceBusiService;
import com.zenronix.pfscext.api.busi.bo.FscWfEndDealSynchFinanceBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscWfEndDealSynchFinanceBusiRspBO;
import com.zenronix.pfscext.api.busi.bo.WorkFlowDataInfoBO;
import com.zenronix.pfscext.dao.WorkFlowDataMapper;
import com.zenronix.pfscext.dao.po.WorkFlowDataInfo;
import com.zenronix.pfscext.dao.vo.WFEventResult;
import com.zenronix.pfscext.enums.FinancialStatus;
import com.zenronix.pfscext.enums.WFBillType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.WorkFlowFinishEvent;
import com.zenronix.pfscext.utils.SpringApplicationContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.stereotype.Service;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import org.springframework.util.StringUtils;

/**
 * 统一流程结束处理，流程结束之后要干的事由流程信息中配置的结束处理服务处理
 */
@Service("fscWfEndDealSynchFinanceBusiService")
public class FscWfEndDealSynchFinanceBusiServiceImpl implements FscWfEndDealSynchFinanceBusiService {

    private static final Logger LOGGER = LoggerFactory.getLogger(FscWfEndDealSynchFinanceBusiServiceImpl.class);

    private static final boolean IS_DEBUG_ENABLED = LOGGER.isDebugEnabled();


    /**
     * Set once through the constructor and used only by updateWorkdataRecord to write the status
     * fields by primary key.
     */
    private WorkFlowDataMapper workFlowDataMapper;

    @Autowired
    public FscWfEndDealSynchFinanceBusiServiceImpl(WorkFlowDataMapper workFlowDataMapper) {
        this.workFlowDataMapper = workFlowDataMapper;
    }

    @Override
    public FscWfEndDealSynchFinanceBusiRspBO dealWfEndWithoutSynchFinance(FscWfEndDealSynchFinanceBusiReqBO reqBO) {
        FscWfEndDealSynchFinanceBusiRspBO rspBO = new FscWfEndDealSynchFinanceBusiRspBO();
        // validateArg returns null when the request is usable, so only a non-blank message
        // produces the 0001 response.
        String validateArgStr = validateArg(reqBO);
        if (StringUtils.hasText(validateArgStr)) {
            rspBO.setRespCode("0001");
            rspBO.setRespDesc(validateArgStr);
            return rspBO;
        }

        WorkFlowDataInfoBO wfDataInfoBO = reqBO.getWorkFlowDataInfo();
        WorkFlowDataInfo wfDataInfo = new WorkFlowDataInfo();
        // Copies properties whose names match from the request object to the persistence object;
        // properties with no match stay unset.
        BeanUtils.copyProperties(wfDataInfoBO, wfDataInfo);

        String service = wfDataInfo.getFinishEvtService();
        // The bean name comes from the request data, and the cast requires that bean to implement
        // WorkFlowFinishEvent; the null check below covers a lookup that yields nothing.
        WorkFlowFinishEvent event = (WorkFlowFinishEvent) SpringApplicationContext.getBean(service);
        if (null == event) {
            rspBO.setRespCode("0001");
            rspBO.setRespDesc("未获取到流程信息中的审批结束处理类");
            return rspBO;
        }

        try {
            WFEventResult eventResult = event.process(wfDataInfo, wfDataInfo.getBillType(), wfDataInfo.getBillNo());
            LOGGER.debug(new StringBuilder("调用审批完成处理服务出参：").append(JSON.toJSONString(eventResult)).toString());

            // Either flag counts as success, so a respCode of "0001" with isSuccess true is still
            // a success; a null result always counts as failure.
            boolean result = eventResult != null &&
                    ("0000".equals(eventResult.getRespCode()) || eventResult.isSuccess());

            if (result) {
                // Both branches pass a null exception, so updateWorkdataRecord decides from the
                // result flag and eventResult alone.
                updateWorkdataRecord(wfDataInfo, null, true, eventResult);
            } else {
                updateWorkdataRecord(wfDataInfo, null, false, eventResult);
            }
        }
        catch (Exception e) {
            LOGGER.error(new StringBuilder("审批流程结束处理服务失败，procInstId=[")
                    .append(wfDataInfo.getProcInstId()).append("]").toString(), e);
            // The failure is written before rethrowing; if that write itself throws, its exception
            // propagates instead of the one built below.
            updateWorkdataRecord(wfDataInfo, e, false, null);
            throw new PfscExtBusinessException("18995",
                    new StringBuilder("审批流程结束处理服务失败，procInstId=[")
                            .append(wfDataInfo.getProcInstId()).append("]").toString(), e);
        }

        // Reached whenever process returned without throwing, whatever eventResult said; a failure
        // result is visible only in the workflow row.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("审批流程结束处理服务成功");
        return rspBO;
    }

    /**
     * A non-null exception takes precedence, and result is checked only when exception is null. A
     * fresh object carrying just procInstId and the changed fields is passed to the selective
     * update, so other columns are not set from the incoming data.
     */
    private void updateWorkdataRecord(WorkFlowDataInfo wfDataInfo, Exception exception, boolean result,
                                      WFEventResult eventResult) {
        // 根据处理结果，更新流程信息中的refNo、RESULTDESC、FINANCIALSTATUS 字段
        WorkFlowDataInfo workFlowData = new WorkFlowDataInfo();
        workFlowData.setProcInstId(wfDataInfo.getProcInstId());
        if (exception != null) {
            // 人工录单，失败后，待审批单据状态更新为：失败
            if (wfDataInfo.getBillType().equals(WFBillType.HANDMADE_COLLECTION.getCode())) {
                workFlowData.setFinancialStatus(FinancialStatus.FAIL.getCode());
            }
            else {
                // 其他单据，失败后，待审批单据状态更新为：推送失败
                workFlowData.setFinancialStatus(FinancialStatus.SEND_FAIL.getCode());
                // 出库收款单据以处理结果中的财务状态为准
                if (WFBillType.OUTBOUND_COLLECTION.getCode().equals(wfDataInfo.getBillType()) &&
                        eventResult!=null && StringUtils.hasText(eventResult.getFinancialStatus())) {
                    workFlowData.setFinancialStatus(eventResult.getFinancialStatus());
                }
            }

            // For a message of "timeout" the description becomes "失败：timeout"; a null or blank
            // message leaves just "失败".
            String res = exception.getMessage();
            workFlowData.setResultdesc(new StringBuilder("失败")
                    .append(StringUtils.hasText(res) ? new StringBuilder("：").append(res).toString() : "")
                    .toString());

            // 错误说明最长保留500个字符
            if (StringUtils.hasText(workFlowData.getResultdesc()) && workFlowData.getResultdesc().length() > 500) {
                workFlowData.setResultdesc(workFlowData.getResultdesc().substring(0,500));
            }
        }
        else if(!result) {
            // 人工录单，失败后，待审批单据状态更新为：失败
            if (wfDataInfo.getBillType().equals(WFBillType.HANDMADE_COLLECTION.getCode())) {
                workFlowData.setFinancialStatus(FinancialStatus.FAIL.getCode());
            }
            else {
                // 其他单据，失败后，待审批单据状态更新为：推送失败
                workFlowData.setFinancialStatus(FinancialStatus.SEND_FAIL.getCode());
                // 出库收款单据以处理结果中的财务状态为准
                if (WFBillType.OUTBOUND_COLLECTION.getCode().equals(wfDataInfo.getBillType()) &&
                        eventResult!=null && StringUtils.hasText(eventResult.getFinancialStatus())) {
                    workFlowData.setFinancialStatus(eventResult.getFinancialStatus());
                }
            }
            if(eventResult!=null) {
                // The reference number is filled only on this failure-with-result path; the
                // success path leaves refNo unset in the update.
                workFlowData.setRefNo(eventResult.getSsn());// 填充请求流水号
                String res = eventResult.getRespDesc();
                workFlowData.setResultdesc(new StringBuilder("失败")
                        .append(StringUtils.hasText(res) ? new StringBuilder("：").append(res).toString() : "")
                        .toString());

                // 错误说明最长保留500个字符
                if (StringUtils.hasText(workFlowData.getResultdesc()) && workFlowData.getResultdesc().length() > 500) {
                    workFlowData.setResultdesc(workFlowData.getResultdesc().substring(0,500));
                }
            }
            else { // 失败，没有失败原因
                // With no eventResult there is no reference number or reason to record.
                workFlowData.setResultdesc("失败");
            }
        }
        // 处理成功
        else {
            // 人工录单，成功后，待审批单据状态更新为：成功
            if (wfDataInfo.getBillType().equals(WFBillType.HANDMADE_COLLECTION.getCode())) {
                // Success maps to SUCCESS for manual collection bills and to SEND_SUCCESS for
                // every other bill type, with no override from the event result.
                workFlowData.setFinancialStatus(FinancialStatus.SUCCESS.getCode());
            }
            else {
                // 其他单据，成功后，待审批单据状态更新为：推送成功
                workFlowData.setFinancialStatus(FinancialStatus.SEND_SUCCESS.getCode());
            }

            workFlowData.setResultdesc("成功");
        }

        DataSourceTransactionManager transactionManager = SpringApplicationContext.getTransactionManager();
        DefaultTransactionDefinition transDefinition = new DefaultTransactionDefinition();
        // REQUIRES_NEW suspends any surrounding transaction, so this status write commits on its
        // own and survives a rollback of the caller's transaction.
        transDefinition.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
        TransactionStatus transactionStatus = transactionManager.getTransaction(transDefinition);
        try {
            workFlowDataMapper.updateByPrimaryKeySelective(workFlowData);
            // Commit is explicit because the transaction is managed by hand; on any failure the
            // catch rolls back and rethrows as error 18995 with the process instance id.
            transactionManager.commit(transactionStatus);
        }
        catch (Exception e) {
            LOGGER.error(new StringBuilder("更新workdata表业务状态失败，流程实例ID:")
                    .append(wfDataInfo.getProcInstId()).toString(), e);
            transactionManager.rollback(transactionStatus);
            throw new PfscExtBusinessException("18995",
                    new StringBuilder("更新workdata表业务状态失败，流程实例ID:")
                            .append(wfDataInfo.getProcInstId()).toString(), e);
        }

    }

    /**
     * Returns a message for a null request or null workflow info and null otherwise; the caller
     * treats any non-blank return as a validation failure.
     */
    private String validateArg(FscWfEndDealSynchFinanceBusiReqBO reqBO) {
        if (reqBO == null) {
            return "入参对象不能为空";
        }
        if (reqBO.getWorkFlowDataInfo() == null) {
            return "流程信息不能为空";
        }
        return null;
    }

}
