/*
 * Maps a FscQueryBalanceByObjIdReqBO to a FscQueryBalanceByObjIdRspBO through one remote balance
 * lookup, tagged for HSF invocation with version 1.0.0 and group FSC_GROUP_DEV.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscQueryBalanceByObjIdReqBO;
import com.zenronix.pfscext.api.busi.bo.FscQueryBalanceByObjIdRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface FscQueryBalanceByObjIdService {
    FscQueryBalanceByObjIdRspBO queryBalanceByObjId(FscQueryBalanceByObjIdReqBO reqBO);
}
