/*
 * Response wrapping a single InvoiceTempRspBO, whose equals and hashCode ignore inherited base
 * fields because callSuper is false.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 组合出参
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class BusiGetInvoiceTempInfoRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 5459598254516150016L;

    private InvoiceTempRspBO invoiceTempRspBO;
}
