package com.zenronix.pfscext.api.trade;

import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 更新逾期罚息单
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface UpdateOverduePenaltyService {

    /**
     * 更新逾期罚息单方法
     */
    PfscExtRspBaseBO updateDetails(QueryPayableDetailReqBO reqBO);
}
