/*
 * Declares a single remote operation that takes a ChangeOfReceiptBO and reports its outcome as the
 * base response.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.ChangeOfReceiptBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Published for HSF calls in group FSC_GROUP_DEV at version 1.0.0.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface ChangeOfReceiptService {
    /**
     * 次非更换体开票信息
     */
    PfscExtRspBaseBO changeOfReceipt(ChangeOfReceiptBO reqBO);
}
