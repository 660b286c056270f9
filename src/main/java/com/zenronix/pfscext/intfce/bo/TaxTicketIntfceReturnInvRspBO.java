/*
 * Response bean for the tax-ticket return-invoice interface that adds no fields to
 * PfscExtRspBaseBO. Equality includes the base class fields.
 */
package com.zenronix.pfscext.intfce.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class TaxTicketIntfceReturnInvRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 982616997722333874L;
}
