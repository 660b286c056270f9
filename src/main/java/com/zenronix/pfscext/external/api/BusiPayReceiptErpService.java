/*
 * Declares one call that fetches payment receipt bills from the ERP.
 */
package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.BusiPayReceiptErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiPayReceiptErpRspBO;

/**
 * 从ERP获取付款单服务
 */
public interface BusiPayReceiptErpService {

    BusiPayReceiptErpRspBO getPayReceiptErp(BusiPayReceiptErpReqBO reqBO);
}
