/*
 * Declares one remote call that adds a settlement-mode exception entry from a request object. The
 * matching deletions are in a separate contract whose two methods are named for settlement-mode
 * and detail ids.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.AddSettlementModeExceptFscReqBo;
import com.zenronix.pfscext.api.busi.bo.AddSettlementModeExceptFscRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiAddSettlementModeExceptService {

    /**
     * 物料类别回款
     *
     * @param reqBo 请求参数
     * @return 是否成功
     */
    public AddSettlementModeExceptFscRspBo addSettlementModeExcept(AddSettlementModeExceptFscReqBo reqBo);
}
