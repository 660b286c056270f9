/*
 * Defines one query for the current supplier's electronic invoice info, with its own request and
 * response BO types rather than the shared base response.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQrySupplierElectronicInvoiceInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQrySupplierElectronicInvoiceInfoRspBO;

public interface BusiQrySupplierElectronicInvoiceInfoService{

    /**
     * <p>
     *      获取当前的供应商电子发票信息
     * </p>
     *
     * @param reqBO
     * @return
     */
    BusiQrySupplierElectronicInvoiceInfoRspBO query(BusiQrySupplierElectronicInvoiceInfoReqBO reqBO);
}
