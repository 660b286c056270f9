/*
 * Holds one row of bill-apply mail data as a Serializable Lombok bean. createDate and
 * createDateString are separate fields, so setting one leaves the other unchanged.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.util.Date;
import lombok.Data;

import java.io.Serializable;

@Data
public class BusiExportBillApplyForMailVO implements Serializable {

    private static final long serialVersionUID = -6715656140214453718L;

    /**
     * 序号
     */
    private Integer serialNumber;

    /**
     * 发件人地址
     */
    private String senderAddrDesc;

    private String purchaseName;

    private String invoiceTypeDescr;

    private String senderName;

    /**
     * 发件人电话
     */
    private String senderTel;

    private String isImport;

    private String invoceName;

    private String name;

    private String detailAddress;

    /**
     * Integer, so it stays null until set, and unboxing it before then throws
     * NullPointerException.
     */
    private Integer count;

    private String address;

    private String jdAssignStatus;

    private String mailStatus;

    private String receiver;

    private String tel;

    private Date createDate;

    private String mobile;

    private String jdAssignStatusDescr;

    private String mailStatusDescr;

    private String createDateString;
}
