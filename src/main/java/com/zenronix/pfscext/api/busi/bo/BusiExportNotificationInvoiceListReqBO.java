/*
 * Carries paged filters for notification invoices: unit, notification and supplier numbers,
 * invoice number, status, source and type, plus three date ranges. Each range is made of two
 * independent nullable Dates. Nothing here checks that a start comes before its end, or that both
 * ends are given.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiExportNotificationInvoiceListReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = 255328564856090310L;

    private Long operUnitNo;

    private String notificationNo;

    /**
     * 供应商编号
     */
    private Long supplierNo;

    /**
     * 发票号码
     */
    private String invoiceNo;

    /**
     * 开票状态
     */
    private String invoiceStatus;

    private String source;

    /**
     * 发票类型
     */
    private String invoiceType;

    private Date fromDate;

    private Date toDate;

    private Date signStartDate;

    private Date signEndDate;

    private Date invoiceDateStart;

    private Date invoiceDateEnd;
}
