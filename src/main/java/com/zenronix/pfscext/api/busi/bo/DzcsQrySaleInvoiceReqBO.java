/*
 * Paged filter for sale invoices. It filters by operating-unit marker, project, application, one
 * or many invoice numbers, status, one or many mail ticket numbers, type, class, redBlue, invoice
 * code and operating unit.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DzcsQrySaleInvoiceReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = -7728803487772020583L;

    private String isOperUnit;

    private Long purchaseProjectId;

    private String applyNo;

    /**
     * Single and list forms sit side by side (invoiceNo and invoiceNoList, mailTicketNo and
     * mailTicketNos). Either may be filled, and nothing here chooses between them.
     */
    private List<String> invoiceNoList;

    private String invoiceStatus;

    private String mailTicketNo;

    /**
     * 发票号码
     */
    private String invoiceNo;

    private List<String> mailTicketNos;

    /**
     * Kept apart from mailTicketNo, so one request can carry both a current and a previous ticket
     * number.
     */
    private String oldMailTicketNo;

    private Integer invoiceType;

    private String invoiceClasses;

    private String redBlue;

    /**
     * 发票代码
     */
    private String invoiceCode;

    private Long operUnitNo;
}
