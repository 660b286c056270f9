/*
 * Serializable line of item data for the export that holds its own applyNo; Lombok supplies
 * accessors, equals and hashCode.
 */
package com.zenronix.pfscext.service.comb.bo;

import java.math.BigDecimal;
import java.io.Serializable;
import lombok.Data;

@Data
public class FscBillApplyInvoicingExportDataItemBO implements Serializable {

    private static final long serialVersionUID = 924726158879964924L;

    private String applyNo;

    private String invoiceCode;

    private String invoiceNo;

    /**
     * invoiceDate is a String, not a Date, so this class does no date parsing or formatting.
     */
    private String invoiceDate;

    private String purchaseOrderId;

    private String identify;

    private String skuId;

    private String taxCatCode;

    private String skuName;

    private String specModelFigureNo;

    private String unitName;

    private BigDecimal quantity;

    private BigDecimal saleUnitPrice;

    private BigDecimal priceUnTax;

    private BigDecimal amount;

    private BigDecimal unTaxAmt;

    private BigDecimal taxAmt;

    private BigDecimal taxRate;
}
