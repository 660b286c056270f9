/*
 * Request that looks up a trade service fee payment by its payment order number.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayLoadTradeServiceFeeInfoReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 974725097011991670L;

    /**
     * 支付单号
     */
    private String payOrderNo;
}
