/*
 * Request with no fields of its own; equals and hashCode defer to PfscExtReqBaseBO through
 * callSuper.
 */
package com.zenronix.pfscext.api.dealForPur.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class CreatePayOrderInfoReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -645944937275728594L;
}
