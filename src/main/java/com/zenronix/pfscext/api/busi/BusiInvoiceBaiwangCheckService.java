package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiInvoiceBaiwangCheckReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceBaiwangCheckRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * [装置在百旺查验发票]服务
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface BusiInvoiceBaiwangCheckService {

    /**
     * 百旺发票查验
     */
    BusiInvoiceBaiwangCheckRspBO invoiceBaiwangCheck(BusiInvoiceBaiwangCheckReqBO reqBO);
}
