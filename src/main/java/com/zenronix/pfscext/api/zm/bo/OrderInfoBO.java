/*
 * Order row within a bill: identifiers, creation date and amount, ERP linkage, creator, purchaser
 * and supplier, payment mode, apply number, upstream reconciliation and notification statuses, and
 * the linked inspection. orderId and orderId2 are separate String fields with the same
 * description, and orderCreateDate is held as text rather than a Date. payModel and payMolde are
 * two distinct fields, the second commented as the description of the first.
 */
package com.zenronix.pfscext.api.zm.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 账单订单信息
 */
@Data
public class OrderInfoBO implements Serializable {

    /**
     * erpOrder is a String flag, not a Boolean, and extOrderId is a String while inspectionId and
     * orderCreatorId are Long.
     */
    private static final long serialVersionUID = -2913541439198034015L;

    /**
     * 订单编号
     */
    private String orderId;

    /**
     * 订单编号
     */
    private String orderId2;

    /**
     * 原销售单号
     */
    private String saleVoucherNo;

    /**
     * 开单日期
     */
    private String orderCreateDate;

    /**
     * 开单金额
     */
    private BigDecimal orderAmt;

    /**
     * 是否ERP订单
     */
    private String erpOrder;

    /**
     * ERP订单号
     */
    private String erpOrderNo;

    /**
     * 调拨组织名称
     */
    private String stockOrgName;

    /**
     * 使用单位
     */
    private String useDepartmentName;

    /**
     * 下单人id
     */
    private Long orderCreatorId;

    /**
     * 下单人姓名
     */
    private String orderCreator;

    /**
     * 下单人机构
     */
    private String orderCreatorOrg;

    /**
     * 付款模式
     */
    private String payModel;

    /**
     * 付款模式描述
     */
    private String payMolde;

    /**
     * 采购人
     */
    private String purchaserName;

    /**
     * 供应商
     */
    private String supplierName;

    /**
     * 申请单号
     */
    private String applyNo;

    /**
     * 上游对账状态
     */
    private String upstreamReconciliationStatus;

    /**
     * 上游通知状态
     */
    private String upstreamNotificationStatus;

    /**
     * 签收单ID
     */
    private Long inspectionId;

    /**
     * 业务系统订单id
     */
    private String extOrderId;
}
