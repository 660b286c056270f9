/*
 * Serializable bean for one payment record in which every field, ids and amounts included, is a
 * String, with accessors and equality generated by Lombok @Data.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;

import lombok.Data;

/**
 * 付款记录信息
 */
@Data
public class PaymentRecordsInfo implements Serializable {

    private static final long serialVersionUID = 3390875420391624478L;

    private String id;

    private String contractCode;

    private String documentNo;

    private String abstractInfo;

    private String contactObject;

    private String supplierId;

    private String supplierName;

    private String customer;

    private String salesman;

    private String busiPaymentType;

    private String busiPaymentTypeName;

    private String settMethod;

    private String settMethodName;

    private String inOutProject;

    private String paymentNature;

    private String currency;

    /**
     * Amounts such as this, discountAmt and paidAmt are text; summing needs a parse like new
     * BigDecimal(debitAmt), which throws NumberFormatException on empty or non-numeric text.
     */
    private String debitAmt;

    private String billType;

    private String billNo;

    private String unitNature;

    private String productLine;

    private String productLineName;

    private String engineering;

    private String engineeringName;

    /**
     * paymnetAccount keeps its spelling, so Lombok generates getPaymnetAccount and
     * setPaymnetAccount.
     */
    private String paymnetAccount;

    private String collectAccount;

    private String cashNumber;

    private String taxRateCheck;

    private String reconciliationCode;

    private String discountAmt;

    private String initialWork;

    private String loanContract;

    private String paymentStage;

    private String initialContract;

    private String connectTicket;

    private String paidAmt;
}
