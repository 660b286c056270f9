/*
 * Offers one remote save operation taking a RegisterReturnSaveRedInvoiceBusiReqBO and returning a
 * RegisterReturnSaveRedInvoiceBusiRspBO, published for HSF calls under version 1.0.0 and group
 * FSC_GROUP_DEV.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.RegisterReturnSaveRedInvoiceBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnSaveRedInvoiceBusiRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 描述 ：保存录入的红票
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface RegisterReturnSaveRedInvoiceBusiService {
    /**
     * Returns a dedicated response type rather than the bare PfscExtRspBaseBO, so any data from
     * the save comes back through that class.
     */
    RegisterReturnSaveRedInvoiceBusiRspBO saveRedInvoice(RegisterReturnSaveRedInvoiceBusiReqBO reqBO);
}
