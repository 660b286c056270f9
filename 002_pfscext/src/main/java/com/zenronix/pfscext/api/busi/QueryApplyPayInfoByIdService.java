package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QueryApplyPayInfoByIdReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryApplyPayInfoByIdRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 根据id查询付款信息
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface QueryApplyPayInfoByIdService {
    /**
     * 根据id查询付款信息
     *
     * @return 返回类型
     */
    QueryApplyPayInfoByIdRspBO queryById(QueryApplyPayInfoByIdReqBO reqBO);
}
