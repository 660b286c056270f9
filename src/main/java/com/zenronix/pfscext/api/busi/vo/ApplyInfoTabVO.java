/*
 * Serializable tab row for one apply record, holding codes such as billStatus, pushStatus, source,
 * invoiceMethod and invoiceType beside separate display strings, plus a nested CancelApplyInfoBO
 * and a list of SaleInvoiceInfoAttachBO. This class never fills a display string from its code, so
 * whoever builds the row must set both.
 */
package com.zenronix.pfscext.api.busi.vo;

import com.zenronix.pfscext.api.deal.bo.SaleInvoiceInfoAttachBO;
import com.zenronix.pfscext.api.notify.bo.CancelApplyInfoBO;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;

import java.io.Serializable;

@Data
public class ApplyInfoTabVO implements Serializable {

    private static final long serialVersionUID = 5797583847972978013L;

    /**
     * Display text for invoiceMethod below, set independently of it.
     */
    private String invoiceMethodStr;

    private CancelApplyInfoBO cancelApplyInfo;

    private String cancelApplyFlag;

    private String billStatusStr;

    private String pushStatusStr;

    /**
     * One of two text fields for source, with sourceStr below, and each is set separately.
     */
    private String sourceDescr;

    private List<SaleInvoiceInfoAttachBO> saleInvoiceInfoBOList;

    /**
     * 采购项目名称
     */
    private String purchaseProjectName;

    private String activityCode;

    private String applyNo;

    private Long purchaseProjectId;

    private Long activityId;

    private String billStatus;

    /**
     * Integer code, while invoiceTypeStr below holds its text; the two are not linked here.
     */
    private Integer invoiceType;

    private String pushStatus;

    private String sourceStr;

    private String invoiceMethod;

    private String invoiceTypeStr;

    private Long purchaseNo;

    private String purchaseName;

    private Long supplierNo;

    private String supplierName;

    private String source;

    /**
     * BigDecimal, so the amount is held exactly.
     */
    private BigDecimal amt;

    private Date applyDate;

    private String invoceName;
}
