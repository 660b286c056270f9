/*
 * Declares one remote call that takes a BusiCancelExpressReqBO and returns its own
 * BusiCancelExpressRspBO rather than the shared base response.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiCancelExpressReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCancelExpressRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Same HSF group and version metadata as the other annotated services here.
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiCancelExpressService {

    BusiCancelExpressRspBO cancelExpress(BusiCancelExpressReqBO busiCreateInvoiceReqBO);
}
