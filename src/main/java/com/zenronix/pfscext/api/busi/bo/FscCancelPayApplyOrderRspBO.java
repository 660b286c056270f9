/*
 * Response that adds nothing to its base response class.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public class FscCancelPayApplyOrderRspBO extends PfscExtRspBaseBO {
}
