/*
 * Declares one remote blacklist check that takes a request object and returns a response object.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiInvoiceBaiwangBlackListErpReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceBaiwangBlackListErpRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Exposed under version 1.0.0 in group FSC_GROUP_DEV for HSF, so a consumer must name the same
 * version and group to reach it.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface BusiInvoiceBaiwangBlackListErpService {

    BusiInvoiceBaiwangBlackListErpRspBO checkBlacklist(BusiInvoiceBaiwangBlackListErpReqBO reqBO);

}
