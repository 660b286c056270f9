/*
 * Serializable row for one billing application, carrying raw codes beside display strings and its
 * purchase, supplier and activity links.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class QryBillApplyInfoBO implements Serializable {

    private static final long serialVersionUID = 789432656211758074L;

    private String applyNo;

    private Long purchaseNo;

    private String purchaseName;

    private Long supplierNo;

    private String invoceName;

    /**
     * BigDecimal, so the generated equals treats 5.0 and 5.00 as different amounts.
     */
    private BigDecimal amt;

    private Date applyDate;

    private Date invoiceDate;

    private Date receiveDate;

    /**
     * orderType, billStatus, payStatus, pushStatus and invoiceType each have a Str partner; no
     * field is computed from another here.
     */
    private String orderType;

    private String billStatus;

    private String payStatus;

    private Long userId;

    private String pushStatus;

    private String orderTypeStr;

    private String invoiceType;

    private String supplierName;

    private Long activityId;

    private Long purchaseProjectId;

    private String billStatusStr;

    private String payStatusStr;

    private String applyUserName;

    private String pushStatusStr;

    private String invoiceTypeStr;

    private String activityCode;

    private String purchaseProjectName;
}
