/*
 * Serializable Lombok @Data holder for one sale invoice mailing: a ticket number, the invoice
 * title kept as invoceName, receiver and sender contact details, mailStatus and jdAssignStatus
 * with a failReason, and the creator, date, logistics center and owning unit.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

@Data
public class SaleInvoiceMailInfo implements Serializable {

    private static final long serialVersionUID = 145371355913551813L;

    private String mailTicketNo;

    private String invoceName;

    private String mailStatus;

    private String address;

    private String receiver;

    private String jdAssignStatus;

    private String failReason;

    private Date createDate;

    private String sender;

    private String senderAddress;

    private String senderTel;

    private String tel;

    private Long logisticsCenterId;

    private String invoiceType;

    private Long operUnitNo;

    private String createUser;
}
