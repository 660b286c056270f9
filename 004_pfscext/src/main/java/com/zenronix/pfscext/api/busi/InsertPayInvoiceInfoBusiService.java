/*
 * Declares one insert method that takes an InsertPayInvoiceInfoReqBO and returns an
 * InsertPayInvoiceInfoRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.InsertPayInvoiceInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.InsertPayInvoiceInfoRspBO;

/**
 * 描述:付票信息插入BUSI接口
 */
public interface InsertPayInvoiceInfoBusiService {

    InsertPayInvoiceInfoRspBO insert(InsertPayInvoiceInfoReqBO insertPayInvoiceInfoReqBO);
}
