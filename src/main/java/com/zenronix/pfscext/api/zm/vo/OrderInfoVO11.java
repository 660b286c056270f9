/*
 * Holds the details of one order inside a bill: two order ids, the original sale voucher number,
 * creation date and amount, ERP references, organisation and department names, creator, pay model,
 * purchaser and supplier, application number, upstream reconciliation and notification states, an
 * inspection id and an external order id. BillInfoAndOrderInfoVO keeps a list of these, and its
 * toString embeds this class's output.
 */
package com.zenronix.pfscext.api.zm.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * Only getters and setters are generated, with no equals or hashCode, so two orders with the same
 * orderId remain distinct entries in sets and maps.
 */
@Getter
@Setter
public class OrderInfoVO11 implements Serializable {
    /**
     * 订单编号
     */
    private String orderId;
    /**
     * biPubOrderId 订单编号
     */
    private String orderId2;

    /**
     * 原销售单号
     */
    private String saleVoucherNo;

    /**
     * 开单日期
     */
    private Date orderCreateDate;

    /**
     * 开单金额
     */
    private BigDecimal orderAmt;

    /**
     * erp订单id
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
     * 付款模式
     */
    private String payModel;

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
    private Integer upstreamReconciliationStatus;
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

    @Override
    public String toString() {
        // Fields print in declaration order. Numeric and date fields are printed bare, e.g.
        // orderAmt=12.50, or upstreamReconciliationStatus=null when unset. Text fields such as
        // orderId appear quoted, e.g. orderId='null'.
        return "OrderInfoVO11{" +
                "orderId='" + orderId + '\'' +
                ", orderId2='" + orderId2 + '\'' +
                ", saleVoucherNo='" + saleVoucherNo + '\'' +
                ", orderCreateDate=" + orderCreateDate +
                ", orderAmt=" + orderAmt +
                ", erpOrder='" + erpOrder + '\'' +
                ", erpOrderNo='" + erpOrderNo + '\'' +
                ", stockOrgName='" + stockOrgName + '\'' +
                ", useDepartmentName='" + useDepartmentName + '\'' +
                ", orderCreatorId=" + orderCreatorId +
                ", orderCreator='" + orderCreator + '\'' +
                ", payModel='" + payModel + '\'' +
                ", purchaserName='" + purchaserName + '\'' +
                ", supplierName='" + supplierName + '\'' +
                ", applyNo='" + applyNo + '\'' +
                ", upstreamReconciliationStatus=" + upstreamReconciliationStatus +
                ", upstreamNotificationStatus='" + upstreamNotificationStatus + '\'' +
                ", inspectionId=" + inspectionId +
                ", extOrderId='" + extOrderId + '\'' +
                '}';
    }
}
