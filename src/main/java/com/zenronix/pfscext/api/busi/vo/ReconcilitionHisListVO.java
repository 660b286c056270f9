/*
 * Holds one reconciliation list row. Lombok's @Data generates the getters, setters, a no-argument
 * constructor, equals, hashCode and toString over every field, so adding a field automatically
 * changes equality and the logged text.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * The generated equals compares every field, and BigDecimal fields are compared by value and
 * scale, so orderAmt values of 1.0 and 1.00 make two otherwise identical rows unequal.
 */
@Data
public class ReconcilitionHisListVO implements Serializable {
    /**
     * Pinned so the serialized form keeps the same identity across recompiles while the field set
     * is unchanged.
     */
    private static final long serialVersionUID = -4421918223834147473L;

    //对账ID
    private Long reconciliationId;
    //订单号
    private String orderId;
    //采购订单编号
    private String purchaseOrderCode;
    //商城订单号
    private String extOrderId;
    //创建时间
    private String orderDate;
    //对账时间
    private String reconciliationDate;
    //通知单号
    private String notificationNo;
    //下账金额
    private BigDecimal outAmt;
    //供应商id
    private Integer supplierNo;
    //供应商名称
    private String supplierName;
    //对账状态
    private Integer reconciliationStatus;
    //对账状态名称
    private String reconciliationStatusName;
    //订单金额
    private BigDecimal orderAmt;
    //版本号
    private Integer versionNo;
    //成交通知单/成交确认单
    private String erpOrder;
    //erp成交通知单号/erp成交确认单号
    private String erpOrderNo;
    //库存组织
    private String stockOrgId;
    //库存组织名称
    private String stockOrgName;
    //使用部门id
    private String useDepartmentId;
    //使用部门名称
    private String useDepartmentName;
    //票据确认结果
    private String billConfirm;
    //订单同步状态
    private String downOrderStatus;
    //票据确认结果描述
    private String billConfirmStr;
    //订单同步状态描述
    private String downOrderStatusStr;
    //采购项目ID
    private Long purchaseProjectId;
    //采购项目
    private String purchaseProjectName;
}
