/*
 * Runs the end-of-approval handling for the records of one process instance that still need it. It
 * queries the workflow table for handmade-collection rows of that instance that are
 * approval-complete and whose financial status is not-sent or failed. It then passes each row that
 * names a finish-event service to the deal-synch-finance business service, one at a time. Failures
 * are counted, not retried or thrown. Whenever the query succeeds the response code is "0000",
 * with the counts carried in the description.
 */
package com.zenronix.pfscext.service.comb.impl;

import com.zenronix.pfscext.api.busi.FscWfEndDealSynchFinanceBusiService;
import com.zenronix.pfscext.api.busi.bo.FscWfEndDealSynchFinanceBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscWfEndDealSynchFinanceBusiRspBO;
import com.zenronix.pfscext.api.busi.bo.WorkFlowDataInfoBO;
import com.zenronix.pfscext.api.comb.FscWfEndWithoutSynchFinanceCombService;
import com.zenronix.pfscext.api.comb.bo.FscWfEndWithoutSynchFinanceCombReqBO;
import com.zenronix.pfscext.api.comb.bo.FscWfEndWithoutSynchFinanceCombRspBO;
import com.zenronix.pfscext.dao.WorkFlowDataMapper;
import com.zenronix.pfscext.dao.po.WorkFlowDataInfo;
import com.zenronix.pfscext.dao.vo.WorkFlowDataInfoVO;
import com.zenronix.pfscext.enums.FinancialStatus;
import com.zenronix.pfscext.enums.WFBillType;
import com.zenronix.pfscext.enums.WFStatus;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service("fscWfEndWithoutSynchFinanceCombService")
public class FscWfEndWithoutSynchFinanceCombServiceImpl implements FscWfEndWithoutSynchFinanceCombService {

    private static final Logger LOGGER = LoggerFactory.getLogger(FscWfEndWithoutSynchFinanceCombServiceImpl.class);
    /**
     * Read once when the class loads, so every debug guard below keeps the level seen at startup
     * even if the logger level changes later.
     */
    private static final boolean IS_DEBUG_ENABLED = LOGGER.isDebugEnabled();

    private WorkFlowDataMapper workFlowDataMapper;

    private FscWfEndDealSynchFinanceBusiService fscWfEndDealSynchFinanceBusiService;

    @Autowired
    public FscWfEndWithoutSynchFinanceCombServiceImpl(WorkFlowDataMapper workFlowDataMapper, FscWfEndDealSynchFinanceBusiService fscWfEndDealSynchFinanceBusiService) {
        this.workFlowDataMapper = workFlowDataMapper;
        this.fscWfEndDealSynchFinanceBusiService = fscWfEndDealSynchFinanceBusiService;
    }

    @Override
    public FscWfEndWithoutSynchFinanceCombRspBO dealWfEndWithoutSynchFinance(FscWfEndWithoutSynchFinanceCombReqBO reqBO) {
        FscWfEndWithoutSynchFinanceCombRspBO rspBO = new FscWfEndWithoutSynchFinanceCombRspBO();
        // The filter combines bill type, process instance, approval status and financial status;
        // the bill-type list holds only the handmade-collection code.
        WorkFlowDataInfoVO vo = new WorkFlowDataInfoVO();
        List<String> billTypeIn = new ArrayList<>();
        billTypeIn.add(WFBillType.HANDMADE_COLLECTION.getCode());
        vo.setBillTypeIn(billTypeIn);
        vo.setProcInstId(reqBO.getProcInstId());
        vo.setStatus(WFStatus.APPROVAL_COMPLETE.getCode());
        // Financial status is passed as one pre-quoted, comma-separated string shaped like 'A','B'
        // of the not-sent and failed codes, not as a list.
        vo.setFinancialStatus("'" + FinancialStatus.NO_SEND.getCode() + "','" + FinancialStatus.FAIL.getCode() + "'");
        List<WorkFlowDataInfo> workFlowDataInfoList;
        try {
            workFlowDataInfoList = workFlowDataMapper.selectListByVO(vo);
            // A null or empty result is a normal outcome returning "0000", distinguishable from a
            // processed run only by its description.
            if (CollectionUtils.isEmpty(workFlowDataInfoList)){
                rspBO.setRespCode("0000");
                rspBO.setRespDesc("无任务需要处理");
                return rspBO;
            }
        } catch (Exception e) {
            // Any query exception ends the call with code 18000 before any row is processed; it is
            // logged, not rethrown.
            LOGGER.error("查询数据库表workFlowDataMapper发生异常："+e.toString());
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("数据库异常");
            return rspBO;
        }

        FscWfEndDealSynchFinanceBusiReqBO withoutSynchFinanceBusiReqBO;
        FscWfEndDealSynchFinanceBusiRspBO withoutSynchFinanceBusiRspBO;
        int failed = 0;
        int skipped = 0;
        for (WorkFlowDataInfo wfDataInfo : workFlowDataInfoList){
            String service = wfDataInfo.getFinishEvtService();
            // Rows without a finish-event service are skipped; they stay in total but are counted
            // neither as failed nor as successes.
            if (!StringUtils.hasLength(service)){
                skipped = skipped+1;
                continue;
            }
            withoutSynchFinanceBusiReqBO = new FscWfEndDealSynchFinanceBusiReqBO();
            WorkFlowDataInfoBO workFlowDataInfoBO = new WorkFlowDataInfoBO();
            // Properties are copied by matching names from the table row into the business object,
            // so a property missing on either side is left unset.
            BeanUtils.copyProperties(wfDataInfo,workFlowDataInfoBO);
            withoutSynchFinanceBusiReqBO.setWorkFlowDataInfo(workFlowDataInfoBO);
            withoutSynchFinanceBusiRspBO = fscWfEndDealSynchFinanceBusiService.dealWfEndWithoutSynchFinance(withoutSynchFinanceBusiReqBO);
            // Any code other than "0000" counts as a failure, and the loop keeps going, so one
            // failed row does not stop the rest.
            if (!"0000".equals(withoutSynchFinanceBusiRspBO.getRespCode())){
                if(IS_DEBUG_ENABLED){
                    LOGGER.debug("审批结束处理（不发送财务）服务失败"+withoutSynchFinanceBusiRspBO.getRespDesc());
                }
                failed = failed+1;
            }
        }
        // Example: 5 rows with 1 skipped and 1 failed gives total 5, succeeded 3, failed 1.
        int total = workFlowDataInfoList.size();
        int successed = total - failed - skipped;
        if (IS_DEBUG_ENABLED){
            LOGGER.debug("审批结束处理（不发送财务）服务结束，一共处理"+total+"条，其中成功"+successed+"条，失败"+failed+"条");
        }

        // The code is "0000" even when every row failed; the outcome shows only in the counts in
        // the description.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("审批结束处理（不发送财务）服务结束，一共处理"+total+"条，其中成功"+successed+"条，失败"+failed+"条");
        return rspBO;
    }
}
