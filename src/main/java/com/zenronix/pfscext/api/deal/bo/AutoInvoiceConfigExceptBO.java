/*
 * Holds one exception entry of an automatic invoicing configuration, keyed by a purchaser number,
 * as a serializable Lombok data object. Status and take-up codes each sit beside a field suffixed
 * Str.
 */
package com.zenronix.pfscext.api.deal.bo;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class AutoInvoiceConfigExceptBO implements Serializable {
    private static final long serialVersionUID = -8754086924831350886L;

    private Long purchaseNo;

    private String purchaseName;

    private String status;

    private String statusStr;

    private Integer invoiceDay;

    private String takeUpInvoice;

    private String takeUpInvoiceStr;

    private String operatorName;

    private Date createTime;
}
