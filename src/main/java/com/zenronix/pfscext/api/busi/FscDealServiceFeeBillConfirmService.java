/*
 * Declares one remotely exposed operation that confirms a service fee bill, exposed through the
 * group and version on the interface.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscDealServiceFeeBillApplyRspBO;
import com.zenronix.pfscext.api.busi.bo.FscDealServiceFeeBillConfirmReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface FscDealServiceFeeBillConfirmService {
    // The confirm request goes in. The result comes back in the same response type that the
    // service fee bill apply call returns, so both calls share its fields.
    FscDealServiceFeeBillApplyRspBO makeServiceFeeBillConfirm(FscDealServiceFeeBillConfirmReqBO fscDealServiceFeeBillConfirmReqBO);
}
