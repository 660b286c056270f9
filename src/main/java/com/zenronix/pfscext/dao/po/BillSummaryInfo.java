/*
 * Holds one bill summary record as a Serializable bean whose fields are almost all Strings, so
 * quantities, prices, rates and amounts carry no numeric type or validation here. Besides the
 * single-value fields, it keeps a list of organization statement numbers and a start and end date
 * beside the warehouse date, so one object can carry sets and ranges as well as values.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, toString, and equals and hashCode over every field, so two
 * instances are equal only when all fields match, including the contents of this list.
 */
@Data
public class BillSummaryInfo implements Serializable {

    private String id;

    private String statementNo;

    private String orgCode;

    private String orgCodeStatementNo;

    /**
     * This list may be null or empty, and nothing here requires it to agree with
     * orgCodeStatementNo.
     */
    private List<String> orgCodeStatementNoListIn;

    private String lineNumber;

    private String bindingContract;

    private String settlementContract;

    private String materialCode;

    private String materialName;

    private String specification;

    private String model;

    private String conversionRate;

    private String batchNumber;

    private String carNum;

    private String originalDeliverNum;

    private String actualReceiptNum;

    private String mingshui;

    private String deductImpurity;

    private String qualityDeduction;

    private String settlementQuantity;

    private String contractPrice;

    private String settlementPrice;

    private String applyPayAmt;

    private String taxRate;

    private String noTaxPrice;

    private String noTaxAmt;

    private String ashDeductAmt;

    private String volatileMatterDeductPrice;

    private String sulfurDeductPrice;

    private String gPrice;

    private String yPrice;

    private String consAcceptAmt;

    private String consAcceptCount;

    private String receivableCount;

    private String receivableMainCount;

    private String actualReceiveCount;

    private String actualReceiveMainCount;

    private Date warehouseDate;

    /**
     * Nothing in this class checks that warehouseDateStart falls before warehouseDateEnd.
     */
    private Date warehouseDateStart;

    private Date warehouseDateEnd;

    private String contractNo;

    private String giveaway;

    private String cumuInvoicableQuantity;

    private String invoicableQuantity;

    private String invoicableAmt;

    private String billCompleted;

    private String remark;

    private String paymentPlan;

    private String unit;

    private String currency;

    private String priceTaxTotal;

    private String orgStatementNo;

    private String sourceStatementNo;

    private String quantityUnPrice;

    private String invoiceStatus;

    private String billType;

    private String effectiveState;

    private String mergeSetNo;

    private String netWeight;

    private String extBodyId;

    private String tax;

    private String taxPrice;

    private String taxInvoice;

    private String taxPriceInvoice;

    private String invoicableQuantityInvoice;

    private String invoicableAmtInvoice;

    private String noTaxAmtInvoice;

    private String noTaxPriceInvoice;

    private String inventoryQuantity;

    private String invoicedQuantity;

    /**
     * This is free text, and this class places no limit on its value.
     */
    private String orderBy;
}
