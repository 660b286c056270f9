/*
 * Declares one query method mapping a BusiQueryRecAmtConfirmReqBO request onto a
 * BusiQueryRecAmtConfirmRspBO response.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryRecAmtConfirmReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryRecAmtConfirmRspBO;

public interface BusiQueryRecAmtConfirmService {
	
	BusiQueryRecAmtConfirmRspBO queryRecAmtConfirm(BusiQueryRecAmtConfirmReqBO queryRecAmtConfirmReqBO );
}
