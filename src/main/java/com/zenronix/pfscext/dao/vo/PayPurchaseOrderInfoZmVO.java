/*
 * Holds filter values for looking up purchase payment orders: codes and numbers to match, start
 * and end date pairs for order placement and receipt completion, and status, type and ERP
 * organization fields. Instances only carry data and have no logic of their own.
 */
package com.zenronix.pfscext.dao.vo;

import java.util.Date;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field here, so a
 * newly added field is picked up by all of them automatically.
 */
@Data
public class PayPurchaseOrderInfoZmVO {

    private Long source;
    /** 定量付款编码 */
    private String purchaseOrderCode;
    /** 上游业务单号 */
    private String extOrderId;
    /** 付款单号 */
    private Long orderId;
    /** 入库单号 */
    private String inspectionId;
    /** 订单下单开始时间 */
    private Date orderDateStart;
    /** 订单下单截至时间 */
    private Date orderDateEnd;
    /** 入库完成开始时间 */
    private Date recvDateStart;
    /** 入库完成截至时间 */
    private Date recvDateEnd;
    /** 供应商编码 */
    private Long supplierNo;
    /** 商家编码 */
    private Long purchaseNo;
    /** 订单状态 */
    private String orderStatus;

    /** 对账状态（未对账6N/部分对账6C/已对账P0） */
    private String reconcilitionStatus;

    /** 下单类型 */
    private String purchaseSaleType;

    /** 付款方式 */
    private Integer payType;

    /** 下单项目编码 */
    private Long purchaseProjectId;

    /** erp订单编码 */
    private String erpOrder;
    /** erp订单号 */
    private String erpOrderNo;
    /** erp订单库存组织Code */
    private String stockOrgId;
    /** erp订单库存组织 */
    private String stockOrgName;
    /** erp业务系统使用部门code */
    private String useDepartmentId;
    /** erp业务系统使用部门 */
    private String useDepartmentName;

    //开票状态
    private String billConfirm;

    //下游订单状态
    private String downOrderStatus;

}
