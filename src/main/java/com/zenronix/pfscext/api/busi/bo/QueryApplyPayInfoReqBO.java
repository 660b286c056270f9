/*
 * Carries the filter criteria for a paged query of payment applications, such as date ranges,
 * supplier, purchaser and seller ids, order and bill numbers, amount bounds and list filters.
 * Lombok generates the accessors, equality and string form, so the class holds no logic of its
 * own.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Equality and hash code use only this class's own fields (callSuper = false), so two requests
 * that differ only in inherited paging fields compare equal.
 */
@Setter
@Getter
@EqualsAndHashCode(callSuper = false)
@ToString
public class QueryApplyPayInfoReqBO extends PfscExtReqPageBaseBO {
    private static final long serialVersionUID = 1L;
    /**
     * 申请日期（开始）
     */
    private Date applyDateStart;

    /**
     * Closes the application-date range that applyDateStart opens; the two bounds are separate
     * fields and no ordering between them is enforced here.
     */
    private Date applyDateEnd;

    private Date startDate;

    private Date endDate;
    /**
     * 供应商ID
     */
    private Long supplierId;
    /**
     * 单据来源(物资等 CODE码)
     */
    private String source;
    /**
     * 付款状态用：来自订单
     */
    private String payStatus;
    private String billNo;
    /**
     * 模糊查询采购单号
     */
    private String purchaseOrderCodeLike;
    /**
     * 模糊查询采购单名称
     */
    private String purchaseOrderNameLike;
    /**
     * 付款申请单，最小申请金额
     */
    private BigDecimal minPayAmt;
    /**
     * 付款申请单，最大申请金额
     */
    private BigDecimal maxPayAmt;
    /**
     * 供应商：子公司
     */
    private Long branchCompany;
    /**
     * 是否非集采订单（1 非集采订单 0集采订单）
     */
    private Integer isShop;

    /**
     * List filter held as Long values, unlike payNoList, which holds String values; payno is the
     * single String form.
     */
    private List<Long> paynos;

    private String recAcctName;

    private String payno;

    /**
     * 付款中心表明细类型
     */
    private Integer paytableType;

    /**
     * 采购方id
     */
    private Long purchaseId;

    /**
     * 销售Id
     */
    private Long companyId;

    /**
     * 公司名称(销售方名称)
     */
    private String companyNameNew;

    /**
     * 采购订单号
     */
    private String purchaseOrderCode;

    /**
     * 应付单号
     */
    private String payableNo;

    /**
     * 采购方公司ID
     */
    private Long purchaseNo;

    /**
     * 采购方、供应商查询条件
     */
    private String purchaseOrSupplier;

    private String tabId;
    private List<String> tabIdList;

    /**
     * 申请单编号
     */
    private String applyNo;

    /**
     * 通知单编号
     */
    private String notificationNo;

    private String isSelect;

    private List<String> payNoList;

    private String isExport;

    /**
     * 申请单编号/通知单编号
     */
    private String applyAndNotificationNo;
}
