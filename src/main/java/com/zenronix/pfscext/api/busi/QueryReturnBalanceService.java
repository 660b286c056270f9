/*
 * Maps a QueryReturnBalanceReqBo to a QueryReturnBalanceRspBo through one remote query, published
 * for HSF calls under version 1.0.0 and group FSC_GROUP_DEV.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QueryReturnBalanceReqBo;
import com.zenronix.pfscext.api.busi.bo.QueryReturnBalanceRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 描述 ：按供应商查询退还余额
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface QueryReturnBalanceService {
    /**
     * Returns a dedicated response rather than the paged wrapper that queryBalanceList uses.
     */
    QueryReturnBalanceRspBo queryReturnBalanceBySupId(QueryReturnBalanceReqBo reqBo);
}
