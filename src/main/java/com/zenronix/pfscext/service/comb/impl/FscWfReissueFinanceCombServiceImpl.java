/*
 * Sends one approval-complete workflow record to finance again on request. It validates the
 * argument and loads the record by process instance id. It rejects the record if it is missing,
 * already sent successfully or not approval-complete. It then writes try count 3 in a transaction
 * of its own and calls the end-with-synch-finance combined service. A failed check returns its own
 * error code, and otherwise the response copies the send service's code and description.
 */
package com.zenronix.pfscext.service.comb.impl;

import com.zenronix.pfscext.api.comb.FscWfEndWithSynchFinanceCombService;
import com.zenronix.pfscext.api.comb.FscWfReissueFinanceCombService;
import com.zenronix.pfscext.api.comb.bo.FscWfEndWithSynchFinanceCombReqBO;
import com.zenronix.pfscext.api.comb.bo.FscWfEndWithSynchFinanceCombRspBO;
import com.zenronix.pfscext.api.comb.bo.FscWfReissueFinanceCombReqBO;
import com.zenronix.pfscext.api.comb.bo.FscWfReissueFinanceCombRspBO;
import com.zenronix.pfscext.dao.WorkFlowDataMapper;
import com.zenronix.pfscext.dao.po.WorkFlowDataInfo;
import com.zenronix.pfscext.enums.FinancialStatus;
import com.zenronix.pfscext.enums.WFStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.utils.SpringApplicationContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.stereotype.Service;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import org.springframework.util.StringUtils;

@Service
public class FscWfReissueFinanceCombServiceImpl implements FscWfReissueFinanceCombService {

    private static final Logger LOGGER = LoggerFactory.getLogger(FscWfReissueFinanceCombServiceImpl.class);
    private static final boolean IS_DEBUG_ENABLED = LOGGER.isDebugEnabled();

    private WorkFlowDataMapper workFlowDataMapper;
    private FscWfEndWithSynchFinanceCombService fscWfEndWithSynchFinanceCombService;

    @Autowired
    public FscWfReissueFinanceCombServiceImpl(WorkFlowDataMapper workFlowDataMapper,FscWfEndWithSynchFinanceCombService fscWfEndWithSynchFinanceCombService){
        this.workFlowDataMapper = workFlowDataMapper;
        this.fscWfEndWithSynchFinanceCombService = fscWfEndWithSynchFinanceCombService;
    }

    @Override
    public FscWfReissueFinanceCombRspBO dealReissueFinance(FscWfReissueFinanceCombReqBO reqBO) {
        FscWfReissueFinanceCombRspBO rspBO = new FscWfReissueFinanceCombRspBO();
        //入参验证
        String validateArgStr = validateArg(reqBO);
        if (StringUtils.hasText(validateArgStr)){
            rspBO.setRespCode("0001");
            rspBO.setRespDesc(validateArgStr);
            return rspBO;
        }

        //自身状态校验及修改条数
        try {
            // Besides checking, checkWfInfo writes the try count, so the record is already updated
            // when the send runs.
            checkWfInfo(reqBO);
        } catch (PfscExtBusinessException e) {
            rspBO.setRespCode(e.getMsgCode());
            rspBO.setRespDesc(e.getMsgInfo());
            return rspBO;
        }

        //调用发送财务组合服务
        FscWfEndWithSynchFinanceCombReqBO wfEndWithSynchFinanceCombReqBO = new FscWfEndWithSynchFinanceCombReqBO();
        wfEndWithSynchFinanceCombReqBO.setProcInstId(reqBO.getProcInstId());
        // Only the process instance id is passed on; a failure is logged at debug level and still
        // returned through the code and description below.
        FscWfEndWithSynchFinanceCombRspBO wfEndWithSynchFinanceCombRspBO = fscWfEndWithSynchFinanceCombService.dealWfEndWithSynchFinance(wfEndWithSynchFinanceCombReqBO);
        if (!"0000".equals(wfEndWithSynchFinanceCombRspBO.getRespCode())){
            if (IS_DEBUG_ENABLED){
                LOGGER.debug("发送财务失败："+wfEndWithSynchFinanceCombRspBO.getRespDesc());
            }
        }
        // The send's own code and description are passed on, so a send that found nothing to
        // process is not reported as success.
        rspBO.setRespCode(wfEndWithSynchFinanceCombRspBO.getRespCode());
        rspBO.setRespDesc(wfEndWithSynchFinanceCombRspBO.getRespDesc());
        return rspBO;
    }

    /**
     * Checks run in order: query error, missing row, already sent, wrong status. Each throws code
     * 18993 with its own message, and the update happens only when all pass.
     */
    private void checkWfInfo(FscWfReissueFinanceCombReqBO reqBO){
        WorkFlowDataInfo workFlowDataInfo = new WorkFlowDataInfo();
        workFlowDataInfo.setProcInstId(reqBO.getProcInstId());
        WorkFlowDataInfo wf;
        try {
            wf = workFlowDataMapper.getModelBy(workFlowDataInfo);
        } catch (Exception e) {
            LOGGER.error("查询数据库表workFlowDataMapper发生异常："+e.toString());
            throw new PfscExtBusinessException("18993","数据库异常");
        }
        if (wf == null){
            throw new PfscExtBusinessException("18993","未找到procInstId=["+reqBO.getProcInstId()+"]的流程信息");
        }
        // A null financial status or any code other than send-success passes, including a failed
        // send.
        if (FinancialStatus.SEND_SUCCESS.getCode().equals(wf.getFinancialStatus())){
            throw new PfscExtBusinessException("18993","已发送财务的单据不能重复发送");
        }
        if (!WFStatus.APPROVAL_COMPLETE.getCode().equals(wf.getStatus())){
            throw new PfscExtBusinessException("18993","审批状态有误,不为审批完成状态");
        }

        updateWorkdataRecord(reqBO.getProcInstId());
    }

    /**
     * Only procInstId and tryCount are set on the record given to the selective update.
     */
    private void updateWorkdataRecord(String procInstId){
        WorkFlowDataInfo workFlowDataInfo = new WorkFlowDataInfo();
        workFlowDataInfo.setProcInstId(procInstId);
        workFlowDataInfo.setTryCount(3);

        //在独立的新事务中更新尝试次数
        DataSourceTransactionManager transactionManager = SpringApplicationContext.getTransactionManager();
        DefaultTransactionDefinition transDefinition = new DefaultTransactionDefinition();
        // REQUIRES_NEW suspends any caller transaction, so this commit stands even if later work
        // rolls back.
        transDefinition.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
        TransactionStatus transactionStatus = transactionManager.getTransaction(transDefinition);
        try {
            workFlowDataMapper.updateByPrimaryKeySelective(workFlowDataInfo);
            transactionManager.commit(transactionStatus);
        } catch (Exception e){
            if (IS_DEBUG_ENABLED){
                LOGGER.debug("更新workdata表尝试次数失败，流程实例ID:"+procInstId,e);
            }
            transactionManager.rollback(transactionStatus);
        }


    }

    private String validateArg(FscWfReissueFinanceCombReqBO reqBO){
        if (reqBO == null){
            return "入参对象不能为空";
        }else if (reqBO.getProcInstId() == null){
            return "流程实例ID不能为空";
        }
        return null;
    }
}
