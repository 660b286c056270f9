/*
 * Declares one call that pulls purchase storage summary bills from the ERP. The reply pairs a
 * record count string with the list.
 */
package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.BusiGetPurchaseStorageSummaryErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetPurchaseStorageSummaryErpRspBO;

/**
 * 从ERP获取采购入库汇总单服务
 */
public interface BusiGetPurchaseStorageSummaryErpService {

    BusiGetPurchaseStorageSummaryErpRspBO getPurchaseStorageSummaryErp(BusiGetPurchaseStorageSummaryErpReqBO reqBO);
}
