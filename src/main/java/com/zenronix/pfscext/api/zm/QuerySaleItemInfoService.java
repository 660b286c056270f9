/*
 * Declares a query that summarises sale item information from a page of combined bill and order
 * records. It takes the same paged type that the bill info and bill detail queries return.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.BillInfoAndOrderInfoRspBO;
import com.zenronix.pfscext.api.zm.bo.QuerySaleItemInfoRspBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(group = "FSC_GROUP_DEV",version ="1.0.0",invokeTypes = ServiceInvokeType.Dubbo)
public interface QuerySaleItemInfoService {
    /**
     * 汇总销售品信息查询
     * @param addBillApplyInfoPageRspBO
     * @return
     */
    QuerySaleItemInfoRspBO query(PfscExtRspPageBaseBO<BillInfoAndOrderInfoRspBO> addBillApplyInfoPageRspBO);
}
