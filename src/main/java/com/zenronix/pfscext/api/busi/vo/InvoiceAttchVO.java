/*
 * Holds one electronic invoice file's name, link, codes, source and status, all as Strings, in a
 * Serializable Lombok bean; each stays null until set.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.io.Serializable;
import lombok.Data;

@Data
public class InvoiceAttchVO implements Serializable {

    private static final long serialVersionUID = 667176503940691268L;

    private String electronicInvoiceName;

    private String electronicInvoiceUrl;

    private String invoiceCode;

    private String invoiceNo;

    private String electronicInvoiceSource;

    private String electronicInvoiceStatus;

    private String electronicInvoiceFail;
}
