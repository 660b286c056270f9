/*
 * Defines a one-method contract that maps a supplier payment receipt-order cancel request object
 * to its matching response object.
 */
package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.service.atom.bo.FscCancelSupPayReceiptOrderAtomReqBO;
import com.zenronix.pfscext.service.atom.bo.FscCancelSupPayReceiptOrderAtomRspBO;

/**
 * 供应商付款作废接口
 */
public interface FscCancelSupPayReceiptOrderAtomService {

	FscCancelSupPayReceiptOrderAtomRspBO cancelSupPayReceiptOrder(FscCancelSupPayReceiptOrderAtomReqBO reqBO);
}
