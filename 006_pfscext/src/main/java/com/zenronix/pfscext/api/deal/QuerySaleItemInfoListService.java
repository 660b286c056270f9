/*
 * Declares a remote list query for sale items, using request and row types from the busi.bo
 * package rather than deal.bo.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.busi.bo.SaleItemInfoRepBO;
import com.zenronix.pfscext.api.busi.bo.SaleItemInfoRspBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 商品查询接口
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface QuerySaleItemInfoListService {
    /**
     * Each row in the returned PfscExtRspPageBaseBO is a SaleItemInfoRspBO built from the
     * SaleItemInfoRepBO criteria.
     */
    PfscExtRspPageBaseBO<SaleItemInfoRspBO> querySaleItemInfoList(SaleItemInfoRepBO saleItemInfoRepBO);
}
