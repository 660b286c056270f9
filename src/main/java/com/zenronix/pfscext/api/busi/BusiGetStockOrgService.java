/*
 * Declares a single remote call that maps a stock-org request object to its response object, with
 * no paging and no checked exceptions in the signature.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiGetStockOrgReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetStockOrgRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface BusiGetStockOrgService {

    BusiGetStockOrgRspBO getStockOrg(BusiGetStockOrgReqBO reqBO);

}
