/*
 * Declares one update operation, annotated with version 1.0.0, group FSC_GROUP_DEV and the HSF
 * invoke type.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiUpdateShopContractByAccIdReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiUpdateShopContractByAccIdRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 修改合同
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface BusiUpdateShopContractByAccIdService {

    /**
     * Takes the ByAccId request BO and returns the matching ByAccId response BO.
     */
    BusiUpdateShopContractByAccIdRspBO update(BusiUpdateShopContractByAccIdReqBO busiUpdateShopContractByAccIdReqBO);

}
