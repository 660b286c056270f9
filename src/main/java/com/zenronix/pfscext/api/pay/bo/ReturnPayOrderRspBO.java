/*
 * Refund response adding no fields; all of its content and compared state comes from
 * PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.pay.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 支付订单退款出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ReturnPayOrderRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -3812610225186924225L;
}
