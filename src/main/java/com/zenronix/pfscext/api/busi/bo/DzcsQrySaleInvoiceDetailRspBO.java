/*
 * Serializable row of a sale invoice list. It keeps raw codes (invoiceStatus, invoiceType,
 * invoiceClasses, redBlue) next to their display texts, plus invoice code, number and date, three
 * amounts, application and mail references, operating unit and the electronic invoice file.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class DzcsQrySaleInvoiceDetailRspBO implements Serializable {

    private static final long serialVersionUID = 578542902604298425L;

    private String invoiceClassesDescr;

    private String redBlueDescr;

    private String invoiceStatusDescr;

    private String invoiceTypeDescr;

    private String invoiceCode;

    private String invoiceNo;

    private Date invoiceDate;

    /**
     * amt, taxAmt and untaxAmt are stored independently. Nothing here enforces amt = taxAmt +
     * untaxAmt.
     */
    private BigDecimal amt;

    private BigDecimal taxAmt;

    private BigDecimal untaxAmt;

    private String invoiceStatus;

    /**
     * An Integer here, while the matching invoiceType1 to invoiceType3 fields in
     * DzcsInvoiceReturnSaleInvoiceInfoRspBO are Strings.
     */
    private Integer invoiceType;

    private String invoiceClasses;

    private String redBlue;

    private String applyNo;

    private String mailTicketNo;

    private Long operUnitNo;

    private String electronicInvoiceName;

    private String electronicInvoiceUrl;
}
