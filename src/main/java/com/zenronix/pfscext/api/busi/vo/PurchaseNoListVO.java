/*
 * Groups receiver, sender and status fields with the invoices held in invoiceForMailList, as a
 * Serializable Lombok bean.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import lombok.Data;

@Data
public class PurchaseNoListVO implements Serializable {

    private static final long serialVersionUID = 927056203987330048L;

    private String isImport;

    private String invoceName;

    private String name;

    private String detailAddress;

    /**
     * count is a separate Integer; nothing here keeps it equal to the size of invoiceForMailList.
     */
    private Integer count;

    /**
     * The getter returns this list itself, so edits made through it change this object.
     */
    private List<InvoiceForMailVO> invoiceForMailList;

    private String address;

    private String jdAssignStatus;

    private String mailStatus;

    private String purchaseName;

    private String invoiceTypeDescr;

    private String receiver;

    private String tel;

    private Date createDate;

    private String mobile;

    private String jdAssignStatusDescr;

    private String mailStatusDescr;

    private String createDateString;

    private String mailTicketNo;

    private Long logisticsCenterId;

    private String sender;

    private String senderTel;

    private String senderAddress;

    private String failReason;
}
