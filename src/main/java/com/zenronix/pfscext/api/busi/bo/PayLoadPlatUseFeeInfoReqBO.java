/*
 * Request that looks up a platform usage fee payment by its payment order number.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayLoadPlatUseFeeInfoReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 697653644343210414L;

    /**
     * 支付单号
     */
    private String payOrderNo;
}
