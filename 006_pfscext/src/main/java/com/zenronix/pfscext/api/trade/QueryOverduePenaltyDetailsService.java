package com.zenronix.pfscext.api.trade;

import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailRspBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 查询逾期罚息详情服务
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface QueryOverduePenaltyDetailsService {

    /**
     * 查询逾期罚息详情
     */
    QueryPayableDetailRspBO queryDetails(QueryPayableDetailReqBO reqBO);

    /**
     * 计算逾期罚息
     */
    PfscExtRspBaseBO calculateOverduePenalty();
}
