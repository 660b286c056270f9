/*
 * Finishes approved workflow records by running each one's end-of-approval processing.
 * dealWfEndWithSynchFinance selects records for one process instance that are approval-complete,
 * have tryCount 0, are in one of four financial states and are not manual collections. It passes
 * each selected record that names a finish service to FscWfEndDealSynchFinanceBusiService one at a
 * time. It returns "0000" with totals once the loop finishes, and "18000" only when the query
 * finds nothing or throws.
 */
package com.zenronix.pfscext.service.comb.impl;

import com.zenronix.pfscext.api.busi.FscWfEndDealSynchFinanceBusiService;
import com.zenronix.pfscext.api.busi.bo.FscWfEndDealSynchFinanceBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscWfEndDealSynchFinanceBusiRspBO;
import com.zenronix.pfscext.api.busi.bo.WorkFlowDataInfoBO;
import com.zenronix.pfscext.api.comb.FscWfEndWithSynchFinanceCombService;
import com.zenronix.pfscext.api.comb.bo.FscWfEndWithSynchFinanceCombReqBO;
import com.zenronix.pfscext.api.comb.bo.FscWfEndWithSynchFinanceCombRspBO;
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

@Service("fscWfEndWithSynchFinanceCombService")
public class FscWfEndWithSynchFinanceCombServiceImpl implements FscWfEndWithSynchFinanceCombService {

    private static final Logger LOGGER = LoggerFactory.getLogger(FscWfEndWithSynchFinanceCombServiceImpl.class);
    /**
     * Captured once when the class loads, so changing the log level at runtime does not turn these
     * debug messages on or off.
     */
    private static final boolean IS_DEBUG_ENABLED = LOGGER.isDebugEnabled();

    private WorkFlowDataMapper workFlowDataMapper;
    private FscWfEndDealSynchFinanceBusiService fscWfEndDealSynchFinanceBusiService;

    /**
     * Constructor injection sets both collaborators once, before the service is used.
     */
    @Autowired
    public FscWfEndWithSynchFinanceCombServiceImpl(WorkFlowDataMapper workFlowDataMapper,
                                                   FscWfEndDealSynchFinanceBusiService fscWfEndDealSynchFinanceBusiService) {
        this.workFlowDataMapper = workFlowDataMapper;
        this.fscWfEndDealSynchFinanceBusiService = fscWfEndDealSynchFinanceBusiService;
    }

    @Override
    public FscWfEndWithSynchFinanceCombRspBO dealWfEndWithSynchFinance(FscWfEndWithSynchFinanceCombReqBO reqBO) {
        FscWfEndWithSynchFinanceCombRspBO rspBO = new FscWfEndWithSynchFinanceCombRspBO();

        WorkFlowDataInfoVO vo = new WorkFlowDataInfoVO();
        List<String> billTypeNotIn = new ArrayList<>();
        // Bill types in this list are excluded, so manual-collection records are never picked up
        // by this path.
        billTypeNotIn.add(WFBillType.HANDMADE_COLLECTION.getCode());
        vo.setBillTypeNotIn(billTypeNotIn);
        vo.setProcInstId(reqBO.getProcInstId());
        vo.setStatus(WFStatus.APPROVAL_COMPLETE.getCode());
        // The four financial status codes are joined as a quoted, comma-separated string, e.g.
        // 'a','b','c','d', in the form of an SQL IN list body rather than a List.
        vo.setFinancialStatus(new StringBuilder()
                .append("'").append(FinancialStatus.NO_SEND.getCode())
                .append("','").append(FinancialStatus.SEND_FAIL.getCode())
                .append("','").append(FinancialStatus.SEND_SUCCESS_1.getCode())
                .append("','").append(FinancialStatus.SEND_SUCCESS_2.getCode())
                .append("'").toString()
        );
        vo.setTryCount(0);
        // 要处理的数据
        List<WorkFlowDataInfo> workFlowDataInfoList;
        try {
            workFlowDataInfoList = workFlowDataMapper.selectListByVO(vo);
            // An empty result is reported as code "18000" with no-tasks text, separately from the
            // database-error case below.
            if (CollectionUtils.isEmpty(workFlowDataInfoList)) {
                rspBO.setRespCode("18000");
                rspBO.setRespDesc("未查询到需要处理的任务");
                return rspBO;
            }
        } catch (Exception e) {
            // Only e.toString() is logged, so the stack trace of a query failure is not recorded.
            LOGGER.error(new StringBuilder("查询数据库workFlowDataMapper发生异常").append(e.toString()).toString());
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("数据库异常");
            return rspBO;
        }

        int failed = 0;
        int skipped = 0;
        for (WorkFlowDataInfo wfDataInfo : workFlowDataInfoList) {
            String service = wfDataInfo.getFinishEvtService();
            // Records with no finish service are skipped; they are counted in total but not as
            // successes: 10 records, 2 blank services and 1 failure report 7 successes.
            if (!StringUtils.hasLength(service)) {
                // 如果服务为空，则忽略
                ++skipped;
                continue;
            }

            // 传入需要的参数并调用服务
            FscWfEndDealSynchFinanceBusiReqBO withSynchFinanceBusiReqBO = new FscWfEndDealSynchFinanceBusiReqBO();
            WorkFlowDataInfoBO workFlowDataInfoBO = new WorkFlowDataInfoBO();
            // BeanUtils.copyProperties copies matching property names from the persistence object
            // into the BO handed to the business service.
            BeanUtils.copyProperties(wfDataInfo, workFlowDataInfoBO);
            withSynchFinanceBusiReqBO.setWorkFlowDataInfo(workFlowDataInfoBO);
            // Although the request is prepared for the synch-finance flow, the method invoked is
            // dealWfEndWithoutSynchFinance; each call handles exactly one record.
            FscWfEndDealSynchFinanceBusiRspBO withoutSynchFinanceBusiRspBO = fscWfEndDealSynchFinanceBusiService
                    .dealWfEndWithoutSynchFinance(withSynchFinanceBusiReqBO);

            // 不成功则计数，但依然继续处理
            if (!"0000".equals(withoutSynchFinanceBusiRspBO.getRespCode())) {
                // A failed record is only logged at debug level and counted; the loop goes on so
                // one failure does not block the remaining records.
                if (IS_DEBUG_ENABLED) {
                    LOGGER.debug(new StringBuilder("审批结束处理（发送财务）服务失败")
                            .append(withoutSynchFinanceBusiRspBO.getRespDesc()).toString());
                }
                ++failed;
            }
        }

        int total = workFlowDataInfoList.size();
        // The success count is derived and not tallied, so any record that is neither skipped nor
        // failed counts as a success.
        int successed = total - failed - skipped;
        if (IS_DEBUG_ENABLED) {
            LOGGER.debug(new StringBuilder("审批结束处理（发送财务）服务结束，一共处理")
                    .append(total).append("条，其中成功").append(successed).append("条，失败")
                    .append(failed).append("条").toString()
            );
        }

        // The overall code is "0000" even when every record failed; callers must read the counts
        // in the description to see failures, and the skipped count is not shown there.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc(new StringBuilder("审批结束处理（发送财务）服务结束，一共处理")
                .append(total).append("条，其中成功").append(successed).append("条，失败")
                .append(failed).append("条").toString()
        );
        return rspBO;
    }
}
