/*
 * Defines one query that takes a BusiQryNtfInvoiceDetailDlzqReqBO and returns the related invoice
 * details in its matching Dlzq response object.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQryNtfInvoiceDetailDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNtfInvoiceDetailDlzqRspBO;

public interface BusiQryNtfInvoiceDetailDlzqService{

    /**
     * <p>
     *    获取关联发票服务
     * </p>
     *
     * @param reqBO
     * @return
     */
    BusiQryNtfInvoiceDetailDlzqRspBO query(BusiQryNtfInvoiceDetailDlzqReqBO reqBO);
}
