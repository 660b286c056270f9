/*
 * Returns QueryBalanceRspBo rows inside PfscExtRspPageBaseBO for a given QueryBalanceReqBO,
 * through one remote paged query tagged for HSF calls with version 1.0.0 and group FSC_GROUP_DEV.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QueryBalanceReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryBalanceRspBo;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 描述 ：查询客户余额列表BUSI服务
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface QueryBalanceService {
    /**
     * The request type ends in BO while the row type ends in Bo, so imports must keep each casing.
     */
    PfscExtRspPageBaseBO<QueryBalanceRspBo> queryBalanceList(QueryBalanceReqBO reqBO);
}
