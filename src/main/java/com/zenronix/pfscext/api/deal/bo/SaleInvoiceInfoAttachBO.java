/*
 * Attachment reference for a sale invoice: the invoice's code and number with the electronic
 * file's name and URL.
 */
package com.zenronix.pfscext.api.deal.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class SaleInvoiceInfoAttachBO implements Serializable {

    private static final long serialVersionUID = 484464474747961730L;

    private String electronicInvoiceName;

    private String invoiceCode;

    private String invoiceNo;

    private String electronicInvoiceUrl;
}
