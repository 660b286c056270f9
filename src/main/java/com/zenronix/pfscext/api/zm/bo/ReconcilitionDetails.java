/*
 * One row of a reconciliation statement: purchase order codes and dates, stock organization,
 * department and project, order and invoice totals as exact BigDecimal values, and three status
 * codes, each paired with a display-name field ending in Str.
 */
package com.zenronix.pfscext.api.zm.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Lombok generates getters, setters, equals, hashCode and toString across every field.
 */
@Data
public class ReconcilitionDetails implements Serializable {

  /**
   * A fixed version id keeps previously serialized instances readable; changing it makes them fail
   * to deserialize.
   */
  private static final long serialVersionUID = -2972417737404669334L;

  /**
   * 采购单编号
   */
  private String purchaseOrderCode;

  /**
   * 下单时间
   */
  private String orderDate;

  /**
   * 收货时间
   */
  private String recvDate;

  /**
   * 外系统订单编号
   */
  private String extOrderId;

  /**
   * 订单编号ERP（物理）
   */
  private String erpOrder;

  /**
   * 订单编号ERP（逻辑）
   */
  private String erpOrderNo;

  /**
   * 库存组织编码
   */
  private String stockOrgId;

  /**
   * 库存组织名称
   */
  private String stockOrgName;

  /**
   * 使用部门ID
   */
  private String useDepartmentId;

  /**
   * 使用部门名称
   */
  private String useDepartmentName;

  /**
   * 采购项目编码
   */
  private String purchaseProjectId;

  /**
   * 采购项目名称
   */
  private String purchaseProjectName;

  /**
   * 订单总金额
   */
  private BigDecimal orderAmt;

  /**
   * 发票总金额
   */
  private BigDecimal supplierAmt;
  /**
   * 对账状态
   */
  private String reconciliationStatus;
  /**
   * 对账状态名称
   */
  private String reconciliationStatusStr;
  /**
   * 客户是否取消开票
   */
  private String billConfirm;
  /**
   * 客户是否取消开票
   */
  private String billConfirmStr;
  /**
   * 订单状态
   */
  private String orderStatus;
  /**
   * 订单状态
   */
  private String orderStatusStr;

}
