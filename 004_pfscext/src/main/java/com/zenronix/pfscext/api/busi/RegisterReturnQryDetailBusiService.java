/*
 * Service contract with one detail query: a single request type carries the input for both lookup
 * paths, and a single response type returns the detail.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.RegisterReturnQryDetailBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnQryDetailBusiRspBO;

public interface RegisterReturnQryDetailBusiService {
    /**
     * 功能：返回单查询详情
     * 1、根据返利账单查询返利单详情
     * 2、根据返利明细单查询返利单详情
     * @param reqBO
     * @return
     */
    public RegisterReturnQryDetailBusiRspBO qryInvoiceReturnDetail(RegisterReturnQryDetailBusiReqBO reqBO);
}
