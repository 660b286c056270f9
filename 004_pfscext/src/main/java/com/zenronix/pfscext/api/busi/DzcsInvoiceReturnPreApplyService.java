/*
 * Declares one process method that accepts a DzcsInvoiceReturnPreApplyReqBO and returns a
 * DzcsInvoiceReturnPreApplyRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnPreApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnPreApplyRspBO;

public interface DzcsInvoiceReturnPreApplyService {
    /**
     * 发票退回预申请接口
     */
    DzcsInvoiceReturnPreApplyRspBO process(DzcsInvoiceReturnPreApplyReqBO dzcsInvoiceReturnPreApplyReqBO);
}
