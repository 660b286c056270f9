/*
 * Service contract with one save operation that maps RegisterReturnSaveRedInvoiceBusiReqBO to its
 * own response type, RegisterReturnSaveRedInvoiceBusiRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.RegisterReturnSaveRedInvoiceBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnSaveRedInvoiceBusiRspBO;

public interface RegisterReturnSaveRedInvoiceBusiService {
    /**
     * 登记返利红冲信息
     * @param reqBO
     * @return
     */
    RegisterReturnSaveRedInvoiceBusiRspBO saveRedInvoice(RegisterReturnSaveRedInvoiceBusiReqBO reqBO);
}
