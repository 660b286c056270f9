/*
 * Response bean for the tax-ticket get-bill interface that adds no fields to PfscExtRspBaseBO.
 * Equality includes the base class fields.
 */
package com.zenronix.pfscext.intfce.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class TaxTicketIntfceGetBillRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -340317983456233584L;
}
