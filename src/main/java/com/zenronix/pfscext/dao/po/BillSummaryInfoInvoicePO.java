/*
 * Plain data holder for one detail row: Lombok's @Data generates getters, setters, equals,
 * hashCode and toString over every instance field, and the class is Serializable. Nearly all
 * values, including quantities, prices, amounts and rates, are kept as String, so no parsing,
 * arithmetic or rounding happens here and callers must convert them.
 */
package com.zenronix.pfscext.dao.po;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 明细对象
 */
@Data
public class BillSummaryInfoInvoicePO implements Serializable {

    private String id;

    private String rid;

    /**
     * Carries a list of rid values beside the single rid; nothing here checks it, so null and
     * empty lists are both accepted.
     */
    private List<String> ridListIn;

    private String statementNo;

    private String orgCode;

    private String orgCodeStatementNo;

    /**
     * List counterpart of orgCodeStatementNo, likewise unchecked for null or empty.
     */
    private List<String> orgCodeStatementNoListIn;

    private String mergeSetNo;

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

    /**
     * Stored as text, so "1.50" and "1.5" are unequal under the generated equals.
     */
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

    /**
     * The only Date field, compared with Date.equals by the generated equals.
     */
    private Date warehouseDate;

    private String giveaway;

    private String cumuInvoicableQuantity;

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

    private String netWeight;

    private String extBodyId;

    private String invoicableQuantity;

    private String invoicableAmt;

    private String tax;

    private String taxPrice;

    /**
     * These Invoice-suffixed fields are stored separately from tax, taxPrice and the other
     * similarly named fields, and nothing here keeps the two sets in step.
     */
    private String taxInvoice;

    private String taxPriceInvoice;

    private String invoicableQuantityInvoice;

    private String invoicableAmtInvoice;

    private String noTaxAmtInvoice;

    private String noTaxPriceInvoice;

    /**
     * Java serialization checks this value on deserialization; changing it makes previously
     * serialized instances fail to load.
     */
    private static final long serialVersionUID = 1L;
}
