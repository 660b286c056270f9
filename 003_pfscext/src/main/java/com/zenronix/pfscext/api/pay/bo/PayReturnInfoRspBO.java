package com.zenronix.pfscext.api.pay.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * This adds no fields and carries only what PfscExtRspBaseBO defines.
 */
public class PayReturnInfoRspBO extends PfscExtRspBaseBO {
}
