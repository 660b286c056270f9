/*
 * Invoice row that carries the supplier and the invoice type, the type both as an integer code and
 * as a display name, plus identifiers, a date and three amounts. It has no base class, so equality
 * uses only these fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@Data
public class OutInvoiceInfoRspBO implements Serializable {

    private static final long serialVersionUID = -2413927369844477386L;

    private Long supplierNo;

    private Integer invoiceType;

    /**
     * 供应商名称
     */
    private String supplierName;

    private String invoiceTypeName;

    private String applyNo;

    private String invoiceNo;

    private String invoiceCode;

    private Date invoiceDate;

    /**
     * untaxAmt, taxAmt and amt are stored separately; nothing here ties them together, such as
     * 100.00 plus 13.00 against 113.00.
     */
    private BigDecimal untaxAmt;

    private BigDecimal taxAmt;

    private BigDecimal amt;

    private String invoiceStatus;
}
