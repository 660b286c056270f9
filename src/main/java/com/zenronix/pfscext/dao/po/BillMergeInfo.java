/*
 * Plain data holder whose fields, mostly strings plus three java.util.Date values, get all their
 * behaviour from Lombok.
 */
package com.zenronix.pfscext.dao.po;

import java.util.Date;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString; for dArriveDate the accessors
 * are named getDArriveDate and setDArriveDate.
 */
@Data
public class BillMergeInfo {

    private String mergeSetNo;
    private String setUnitCode;
    private String totalAmt;
    private String totalIncoicedNum;
    private String invoiceType;
    private Date creditDate;
    private Date dArriveDate;
    private Date invoiceIssuanceDate;
    private String invoiceStatus;
    private String billType;
    private String effectiveState;
    private String extInvoicePreKey;
    private String invoceCode;
    private String incoiveCrownoList;
    private String payableNo;
    private String supplierId;
    private String purDeptId;
    private String erpBillType;
    private String orgCode;
    private String sourceContractNum;
}
