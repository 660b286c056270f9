/*
 * Declares one remote operation that returns purchase storage information, with its own request
 * and response types.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiGetPurchaseStorageReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetPurchaseStorageRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface BusiGetPurchaseStorageService {

    /**
     * The storage data comes back in a BusiGetPurchaseStorageRspBO.
     */
    BusiGetPurchaseStorageRspBO getPurchaseStorage(BusiGetPurchaseStorageReqBO ReqBO);

}
