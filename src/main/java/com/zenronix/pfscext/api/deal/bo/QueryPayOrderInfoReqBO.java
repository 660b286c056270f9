/*
 * Paged filter for the service-fee order list, extending PfscExtReqPageBaseBO for paging. Filters
 * cover application number, order code, status, type, supplier ID and name, and the order period,
 * which can be given as a Date or as separate year and month Strings; the class does not reconcile
 * the two forms.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

/**
 * 成交服务费列表查询入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QueryPayOrderInfoReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = -383678394672053743L;

    /**
     * 开票申请单号
     */
    private String applyNo;

    /**
     * 缴费订单编号
     */
    private String payOrderCode;

    /**
     * 缴费订单状态
     */
    private String payOrderStatus;

    /**
     * 缴费订单类型
     */
    private String payOrderType;

    /**
     * 供应商ID
     */
    private Long supplierId;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 缴费订单年月
     */
    private Date payOrderTime;

    /**
     * 缴费订单年份
     */
    private String payOrderYear;

    /**
     * 缴费订单月份
     */
    private String payOrderMonth;
}
