/*
 * Declares the Xbj statement detail query as three methods that all take the same request BO. Two
 * return application results, one per fee kind, and the third returns the invoice result. There is
 * no TempServiceInfo annotation.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoApplyXbjPlatfRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoApplyXbjTradeRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoInvoiceXbjRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoXbjReqBO;

/**
 * 信单调用-对账单详情查询（申请单信息）
 *
 *
 */
public interface BusiQueryDetailBillApplyInfoXbjService {

     /**
      * Returns the application result typed for the platform use fee case.
      */
     BusiQueryDetailBillApplyInfoApplyXbjPlatfRspBO queryApplyForPlatfUseFee(BusiQueryDetailBillApplyInfoXbjReqBO reqBO);
    /**
     * Returns the application result typed for the trade service fee case, from the same request
     * type as the platform variant.
     */
    BusiQueryDetailBillApplyInfoApplyXbjTradeRspBO queryApplyForTradeServiceFee(BusiQueryDetailBillApplyInfoXbjReqBO reqBO);
     /**
      * Returns the invoice-side result for that same request type.
      */
     BusiQueryDetailBillApplyInfoInvoiceXbjRspBO queryInvoice(BusiQueryDetailBillApplyInfoXbjReqBO reqBO);

}
