/*
 * Filter for reconciliation data. It holds a supplier id and name, a date range as strings, a
 * purchasing unit number, a single order id or a list of external order ids, and jdOrgId. The date
 * strings declare no format, so the caller and the receiving side must agree on one.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 获取对账数据入参
 */
@Data
public class BusiGetReconciliationDataServiceReqBO implements Serializable {

    private static final long serialVersionUID = 8639150409014895343L;

    /**
     * 供应商ID
     */
    private Long supplierId;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 开始日期
     */
    private String startDate;

    /**
     * 结束日期
     */
    private String endDate;

    /**
     * 采购单位编号
     */
    private String purchaseNo;

    /**
     * 订单号
     */
    private String orderId;

    /**
     * 外部订单号列表
     */
    private List<String> extOrderIds;

    /**
     * 京东机构ID
     */
    private Long jdOrgId;
}
