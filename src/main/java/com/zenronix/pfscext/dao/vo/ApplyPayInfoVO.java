/*
 * Adds extra lookup fields to the inherited settlement record. Lombok @Data generates accessors
 * for them, and @EqualsAndHashCode(callSuper = true) makes equals and hashCode compare the
 * inherited fields as well as these.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * @Description 采购结算主表信息VO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ApplyPayInfoVO extends ApplyPayInfoPO {
    private static final long serialVersionUID = -3918798004191221842L;
    private Long lastOperator;
    private String approvalStatus;
    private String financialStatus;
    private String billNo;
    private String purchaseOrderCodeLike;
    private String purchaseOrderNameLike;
    private BigDecimal minPayAmt;
    private BigDecimal maxPayAmt;
    private Date startDate;
    private Date endDate;
    private Date applyDateStart;
    private Date applyDateEnd;
    /**
     * The Lombok setter stores the caller's list reference rather than a copy, so later changes to
     * that list show through here; the same holds for payStatusCodes.
     */
    private List<String> paynos;
    private Long purchaseNo;
    private String purchaseName;
    private Integer paytableType;
    private String purchaserId;
    private String purchaseOrderCode;
    private String notificationNo;
    private String sendGoodsNo;
    private String payableNo;
    private List<String> payStatusCodes;
    private String applyNo;
    private String applyAndNotificationNo;
}
