/*
 * Response type that adds no fields to PfscExtRspPageBaseBO and fixes
 * DzcsQrySaleInvoiceDetailRspBO as its type argument.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DzcsQrySaleInvoiceRspBO extends PfscExtRspPageBaseBO<DzcsQrySaleInvoiceDetailRspBO> {

    private static final long serialVersionUID = -5719611372545168402L;
}
