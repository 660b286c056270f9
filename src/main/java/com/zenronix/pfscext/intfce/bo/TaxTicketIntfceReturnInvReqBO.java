/*
 * Request bean for the tax-ticket return-invoice interface that adds no fields to
 * PfscExtReqBaseBO. Equality includes the base class fields.
 */
package com.zenronix.pfscext.intfce.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class TaxTicketIntfceReturnInvReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 409804536025413375L;
}
