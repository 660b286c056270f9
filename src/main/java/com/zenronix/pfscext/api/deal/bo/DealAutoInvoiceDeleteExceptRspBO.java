/*
 * Response for deleting exceptions; it adds nothing beyond the inherited response base.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class DealAutoInvoiceDeleteExceptRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 48353450426087646L;
}
