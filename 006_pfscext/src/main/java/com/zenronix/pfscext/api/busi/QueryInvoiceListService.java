/*
 * Exposes one remote list query from QueryInvoiceListBoReqBo to QueryInvoiceListBoRspBo, published
 * for HSF calls under version 1.0.0 and group FSC_GROUP_DEV.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QueryInvoiceListBoReqBo;
import com.zenronix.pfscext.api.busi.bo.QueryInvoiceListBoRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 描述 ：查询发票列表接口
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface QueryInvoiceListService {
    /**
     * As with the detail query, the method name starts in uppercase and callers must use it
     * exactly.
     */
    QueryInvoiceListBoRspBo QueryInvoiceList(QueryInvoiceListBoReqBo reqBo);
}
