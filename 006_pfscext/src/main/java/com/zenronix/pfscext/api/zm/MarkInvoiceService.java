/*
 * Declares a single remote operation whose doc comment matches BillConfirmedService's, but it
 * takes and returns its own MarkInvoice request and response types.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.MarkInvoiceReqBO;
import com.zenronix.pfscext.api.zm.bo.MarkInvoiceRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Published for HSF calls in group FSC_GROUP_DEV at version 1.0.0.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface MarkInvoiceService {
    /**
     * 开票确认列表页面点击按钮生成票据接口
     */
    public MarkInvoiceRspBO markInvoice(MarkInvoiceReqBO reqBO);
}
