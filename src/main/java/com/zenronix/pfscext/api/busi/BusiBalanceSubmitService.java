/*
 * Declares one remote call that submits balancing charges for approval, taking a request object
 * and returning a response object. Interface methods are public whether or not the modifier is
 * written.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BalanceSubmitReqBo;
import com.zenronix.pfscext.api.busi.bo.BalanceSubmitRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiBalanceSubmitService {

    /**
     * 拉平费用提交审批
     * @param reqBo
     * @return
     */
    public BalanceSubmitRspBo balanceSubmit(BalanceSubmitReqBo reqBo);
}
