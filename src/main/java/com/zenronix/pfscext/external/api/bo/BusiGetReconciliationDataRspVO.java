/*
 * Reconciliation result for one bill. It holds the supplier number and code, the bill number,
 * total as a Long order count, and orders, the list of reconciled order details.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 获取对账数据结果
 */
@Data
public class BusiGetReconciliationDataRspVO implements Serializable {

    private static final long serialVersionUID = -1186843879274025179L;

    /**
     * 供应商编号
     */
    private String supplierNo;

    /**
     * 供应商编码(hsn)
     */
    private String supplierCode;

    /**
     * 对账单号
     */
    private String billNo;

    /**
     * 订单总数
     */
    private Long total;

    /**
     * 对账订单列表
     */
    private List<PayReconciliationDetailVO> orders;
}
