/*
 * Declares one call that pulls purchase storage bills from the ERP, returned as a code, a message
 * and a list.
 */
package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.BusiGetPurchaseStorageErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetPurchaseStorageErpRspBO;

/**
 * 从ERP获取采购入库单服务
 */
public interface BusiGetPurchaseStorageErpService {

    BusiGetPurchaseStorageErpRspBO getPurchaseStorage(BusiGetPurchaseStorageErpReqBO reqBO);
}
