/*
 * Serializable bean for a sale-invoice header: code, number, date, amounts, status, type, buyer
 * details, mail ticket and electronic-invoice fields; OutInvoicePO extends it with supplier
 * fields.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class SaleInvoiceInfo implements Serializable {

    private static final long serialVersionUID = 193240121081516646L;

    private String invoiceCode;

    private String invoiceNo;

    private Date invoiceDate;

    private BigDecimal taxAmt;

    private BigDecimal untaxAmt;

    private BigDecimal amt;

    private String invoiceStatus;

    private String electronicInvoiceName;

    private String applyNo;

    private String mailTicketNo;

    /**
     * An Integer, while other beans here such as PayItemInfo hold orderId as a Long.
     */
    private Integer orderId;

    private Integer invoiceType;

    private String name;

    private String taxNo;

    private String address;

    private String phone;

    private String bankName;

    private String bankAcNo;

    private String electronicInvoiceUrl;

    private String combinationQuery;
}
