package com.zenronix.pfscext.api.pay.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * description: 支付结果查询
 */
public class QryPayResultRspBO extends PfscExtRspBaseBO {
}
