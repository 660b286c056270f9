/*
 * Extends SaleInvoiceInfo with serializable query fields: apply number, invoice number and list,
 * status, mail ticket numbers, type, class, red/blue flag, code and operating unit.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class SaleInvoiceInfoVO extends SaleInvoiceInfo implements Serializable {

    private static final long serialVersionUID = 782912066287097683L;

    private String applyNo;

    private List<String> invoiceNoList;

    private String invoiceStatus;

    private String mailTicketNo;

    private String invoiceNo;

    private List<String> mailTicketNos;

    private String oldMailTicketNo;

    private Integer invoiceType;

    private String invoiceClasses;

    private String redBlue;

    private String invoiceCode;

    private Long operUnitNo;
}
