/*
 * Declares one remote ERP bank information lookup with its own request and response types.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryErpBankInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryErpBankInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Uses the braces form of invokeTypes, which is equal to giving a single bare value.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiQueryErpBankInfoService {
    BusiQueryErpBankInfoRspBO queryErpBankInfo(BusiQueryErpBankInfoReqBO busiQueryErpBankInfoReqBO);
}
