/*
 * Response to a payment application submit; it adds nothing to PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public class FscPayApplyOrderSubmitRspBo extends PfscExtRspBaseBO {
}
