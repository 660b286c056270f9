/*
 * Request that names the payment order to nullify by its number.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayNullifyOrderReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -1132630355405129395L;

    /**
     * 支付单号
     */
    private String payOrderNo;
}
