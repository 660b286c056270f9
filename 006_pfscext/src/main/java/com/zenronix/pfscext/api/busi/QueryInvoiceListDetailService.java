/*
 * Exposes one remote query that takes a QueryInvoiceListDetailBoReqBo and returns a
 * QueryInvoiceListDetailBoRspBo, registered for HSF calls under version 1.0.0 and group
 * FSC_GROUP_DEV.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QueryInvoiceListDetailBoReqBo;
import com.zenronix.pfscext.api.busi.bo.QueryInvoiceListDetailBoRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 描述 ：查询发票列表详情接口
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface QueryInvoiceListDetailService {
    /**
     * The method name begins with an uppercase letter, so implementations and remote callers must
     * match that exact spelling.
     */
    QueryInvoiceListDetailBoRspBo QueryInvoiceListDetail(QueryInvoiceListDetailBoReqBo reqBo);
}
