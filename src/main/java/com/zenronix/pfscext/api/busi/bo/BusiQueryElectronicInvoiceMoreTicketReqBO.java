/*
 * Request that declares no fields of its own; only its serialVersionUID and the inherited
 * PfscExtReqBaseBO state define it.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQueryElectronicInvoiceMoreTicketReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 920299499581349361L;
}
