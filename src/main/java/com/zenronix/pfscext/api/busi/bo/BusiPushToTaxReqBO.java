/*
 * Request adding no fields. What it sends comes only from the request base class.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiPushToTaxReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -2495528967154004367L;
}
