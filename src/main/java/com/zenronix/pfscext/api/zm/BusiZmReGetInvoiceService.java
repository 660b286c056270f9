package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.busi.bo.BusiRegetInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiRegetInvoiceRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * <p>
 * 功能描述: 需要重开发票通知前端
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface BusiZmReGetInvoiceService {
    /**
     * 功能：发票冲红后修改应收单状态
     * @param reqBO
     * @return
     */
    BusiRegetInvoiceRspBO updateGetInvoice(BusiRegetInvoiceReqBO reqBO);
}
