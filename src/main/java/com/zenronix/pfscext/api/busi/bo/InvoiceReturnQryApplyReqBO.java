/*
 * Request carrying a single bill number; Lombok generates the accessors, and equals/hashCode also
 * compare the fields inherited from the request base.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class InvoiceReturnQryApplyReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -645481380731053543L;

    private String billNo;
}
