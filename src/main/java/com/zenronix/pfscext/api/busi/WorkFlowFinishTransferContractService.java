package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.WorkFlowFinishTransferContractReqBO;
import com.zenronix.pfscext.api.busi.bo.WorkFlowFinishTransferContractRspBO;

/**
 * 流程结束转合同服务
 */
public interface WorkFlowFinishTransferContractService {

    /**
     * 流程结束后处理合同
     */
    WorkFlowFinishTransferContractRspBO process(WorkFlowFinishTransferContractReqBO reqBO);
}
