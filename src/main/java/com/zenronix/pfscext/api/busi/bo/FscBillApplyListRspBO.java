/*
 * Response type for the bill application listing, with FscBillApplyBO as its rows.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

public class FscBillApplyListRspBO extends PfscExtRspPageBaseBO<FscBillApplyBO> {
}
