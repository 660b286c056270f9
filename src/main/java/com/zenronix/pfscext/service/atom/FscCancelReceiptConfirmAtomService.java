/*
 * Defines a one-method contract that maps a receipt-confirmation cancel request object to its
 * matching response object.
 */
package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.service.atom.bo.FscCancelReceiptConfirmAtomReqBO;
import com.zenronix.pfscext.service.atom.bo.FscCancelReceiptConfirmAtomRspBO;

/**
 * 取消收款确认接口
 */
public interface FscCancelReceiptConfirmAtomService {

	FscCancelReceiptConfirmAtomRspBO cancelReceiptConfirm(FscCancelReceiptConfirmAtomReqBO reqBO);
}
