/*
 * Request naming one reconciliation statement by its code, with current-status and
 * customer-adjustment confirmation values.
 */
package com.zenronix.pfscext.api.zm.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class ReconcilitionDetailsReqBO implements Serializable {

  /**
   * Fixed version id for serialization compatibility.
   */
  private static final long serialVersionUID = -2972417737404669334L;

  /**
   * 对账单号.
   */
  private String reconciliationCode;


  /**
   *
   * 当前状态
   */
  private String reconciliationStatus;

  /**
   * 客户调整确认状态
   */
  private String orderStatus2;


}
