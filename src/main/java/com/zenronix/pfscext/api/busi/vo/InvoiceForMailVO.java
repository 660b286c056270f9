/*
 * Holds one invoice's mail-delivery row as a Serializable Lombok bean, with status codes beside
 * their text forms and an address split into parts; every field starts as null.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

@Data
public class InvoiceForMailVO implements Serializable {

    private static final long serialVersionUID = 717434285418632853L;

    private String invoceName;

    private String name;

    private String applyNo;

    private String invoiceType;

    private String invoiceNo;

    private String jdAssignStatus;

    private String mailStatus;

    private String address;

    private String detailAddress;

    private String mobile;

    private String mailTicketNo;

    private String purchaseName;

    private Date invoiceDate;

    private String province;

    private String city;

    private String county;

    private String town;

    private String addrDesc;

    private String jdAssignStatusDescr;

    private String mailStatusDescr;

    /**
     * A String beside invoiceDate; the class does not format one from the other.
     */
    private String invoiceDateString;
}
