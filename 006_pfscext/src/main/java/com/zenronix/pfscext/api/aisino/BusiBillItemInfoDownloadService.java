/*
 * Declares a remote contract with one request-to-response call for bill item information and a
 * separate boolean busy query, in the same shape as the bill-download contract.
 */
package com.zenronix.pfscext.api.aisino;

import com.zenronix.pfscext.api.aisino.bo.BusiBillItemInfoDownReqBO;
import com.zenronix.pfscext.api.aisino.bo.BusiBillItemInfoDownRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiBillItemInfoDownloadService {

    BusiBillItemInfoDownRspBO billItemInfoExt(BusiBillItemInfoDownReqBO reqBO);
    boolean isBusy();

}
