/*
 * Declares one call that lists stock organizations from the ERP as id, code and name entries.
 */
package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.BusiGetStockOrgErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetStockOrgErpRspBO;

/**
 * 从ERP获取库存组织服务
 */
public interface BusiGetStockOrgErpService {

    BusiGetStockOrgErpRspBO getStockOrgFromErp(BusiGetStockOrgErpReqBO reqBO);
}
