package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscDealServiceFeeBillApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.FscDealServiceFeeBillApplyRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 功能描述:代理商开具
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface FscDealServiceFeeBillApplyService {
    // Service fee bill apply by an agent. Its response BO is also what
    // FscDealServiceFeeBillConfirmService returns.
    FscDealServiceFeeBillApplyRspBO makeServiceFeeBillApply(FscDealServiceFeeBillApplyReqBO fscDealServiceFeeBillApplyReqBO);
}
