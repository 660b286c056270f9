/*
 * Extends InvoiceReturnInvoiceRspBO with a purchase project name. Because of callSuper = true,
 * equals and hashCode also use the parent's fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 退票发票信息（电子超市）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DzcsInvoiceReturnInvoiceRspBO extends InvoiceReturnInvoiceRspBO implements Serializable {

    private static final long serialVersionUID = 2097020558956582828L;

    private String purchaseProjectName;
}
