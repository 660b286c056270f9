package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailByIdReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailByIdRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 付款处理明细详情
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface QueryPayableDetailByIdService {
    /**
     * 付款处理明细详情
     *
     * @return 返回类型
     */
    QueryPayableDetailByIdRspBO queryById(QueryPayableDetailByIdReqBO reqBO);
}
