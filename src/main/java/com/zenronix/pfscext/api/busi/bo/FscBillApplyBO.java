/*
 * Carries one bill application record as plain data: its identifiers, invoice details, amount,
 * status, creator, and the supplier and operations unit each as an id and name pair. Invoice type
 * is held both as an int code and as a display string.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates accessors, equals/hashCode/toString, a builder and both constructors; the
 * all-args constructor takes fields in declaration order, so reordering fields changes its
 * parameters.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class FscBillApplyBO{

    /**
     * 发票申请ID
     */
    private String applyNo;

    /**
     * 发票名称
     */
    private String invoiceName;

    /**
     * 发票类型CODE
     */
    private int invoiceType;

    /**
     * 发票类型
     */
    private String invoiceTypeStr;

    /**
     * 发票编号
     */
    private String invoiceCode;

    /**
     * 金额
     */
    private BigDecimal amt;

    /**
     * 状态
     */
    private BigDecimal billStatus;

    /**
     * 开票日期
     */
    private Date invoiceDate;

    /**
     * 创建人名称
     */
    private String userName;

    /**
     * 供应商ID
     */
    private Long supplierNo;

    /**
     *供应商名称
     */
    private String supplierName;

    /**
     * 运营中心ID
     */
    private Long operUnitNo;

    /**
     *运营中心名称
     */
    private String operUnitName;

}
