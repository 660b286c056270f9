/*
 * Paged query filter for invoice return applications. It filters by operating-unit marker,
 * purchase project, tab, invoice number and code, an invoice date range, an amount range and
 * invoice status.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DzcsInvoiceReturnApplyManageQueryReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = -286108662931108239L;

    private String isOperUnit;

    private Long purchaseProjectId;

    private String tabId;

    /**
     * 发票号码
     */
    private String invoiceNo;

    /**
     * 发票代码
     */
    private String invoiceCode;

    /**
     * invoiceDateStart and invoiceDateEnd form a range. Nothing here requires the start to precede
     * the end or both ends to be set, and the same holds for minAmt and maxAmt.
     */
    private Date invoiceDateStart;

    private Date invoiceDateEnd;

    /**
     * 金额
     */
    private BigDecimal minAmt;

    /**
     * 金额
     */
    private BigDecimal maxAmt;

    /**
     * 开票状态
     */
    private String invoiceStatus;
}
