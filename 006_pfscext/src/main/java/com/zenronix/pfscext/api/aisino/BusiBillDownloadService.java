/*
 * Declares a remote bill-download contract. One call turns a request object into a response
 * object, and a separate method reports a boolean busy state.
 */
package com.zenronix.pfscext.api.aisino;

import com.zenronix.pfscext.api.aisino.bo.BusiBillDownloadReqBO;
import com.zenronix.pfscext.api.aisino.bo.BusiBillDownloadRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiBillDownloadService {
    BusiBillDownloadRspBO billDownloadExternal(BusiBillDownloadReqBO reqBO);
    boolean isBusy();
}
