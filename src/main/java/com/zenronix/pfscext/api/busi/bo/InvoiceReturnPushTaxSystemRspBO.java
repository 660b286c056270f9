/*
 * Response adding nothing to PfscExtRspBaseBO; its equality rests entirely on the superclass.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class InvoiceReturnPushTaxSystemRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -439302390002682696L;
}
