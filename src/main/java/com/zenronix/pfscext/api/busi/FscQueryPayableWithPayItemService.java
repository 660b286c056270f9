/*
 * Returns QueryPayableWithPayItemRspBo rows inside the shared PfscExtRspPageBaseBO for a given
 * QueryPayableWithPayItemReqBo, through one remote paged query tagged for HSF invocation with
 * version 1.0.0 and group FSC_GROUP_DEV.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QueryPayableWithPayItemReqBo;
import com.zenronix.pfscext.api.busi.bo.QueryPayableWithPayItemRspBo;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 描述 ：查询应付单及关联申请单API
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface FscQueryPayableWithPayItemService {
    /**
     * Here the Rsp type is the row element of the page, not the whole response; the wrapper is the
     * generic paged base type.
     */
    PfscExtRspPageBaseBO<QueryPayableWithPayItemRspBo> queryPayableWithPayItemListPage(QueryPayableWithPayItemReqBo payableWithPayItemReqBo);
}
