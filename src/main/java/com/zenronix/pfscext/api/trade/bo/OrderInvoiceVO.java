/*
 * Serializable carrier for one order's invoicing detail: order, business and inspection
 * identifiers, supplier, amount, two status codes each paired with a text field, project,
 * department and plan identifiers, and invoice file entries. Lombok @Data generates the getters,
 * setters, equals, hashCode and toString, so no field is validated or derived here, and
 * package-private invoiceList still gets accessors.
 */
package com.zenronix.pfscext.api.trade.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * 订单发票明细
 *
 */
@Data
public class OrderInvoiceVO implements Serializable {


    /**
     * Fixed serialization identifier; changing it makes previously serialized instances fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -9151638082931749081L;

    /**
     * 交易订单号（消耗单号）
     */
    private String orderCode;

    /**
     * 业务单号
     */
    private String extOrderId;

    /**
     * 入库单号（对账单号）
     */
    private Long inspectionId;

    /**
     * 供应商
     */
    private String supplierName;

    /**
     * 订单金额
     */
    private BigDecimal orderAmt;

    /**
     * 订单核算状态
     */
    private String orderStatus;

    /**
     * 订单核算状态中文
     */
    private String orderStatusStr;

    /**
     * 对账状态
     */
    private String reconciliationStatus;

    /**
     * 对账状态中文
     */
    private String reconciliationStatusStr;

    /**
     * 采购项目ID
     */
    private Long purchaseProjectId;

    /**
     * 需求部门
     */
    private String operUnitName;

    /**
     * 需求部门编号
     */
    private Long operUnitNo;


    /**
     * 采购项目编号
     */
    private String notificationNo;


    /**
     * 需求计划编号
     */
    private String applyNo;

    /**
     * 发票文件
     */
    List<InvoiceNameUrlVO> invoiceList;

}
