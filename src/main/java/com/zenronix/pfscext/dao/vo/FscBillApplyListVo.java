/*
 * Flat holder for one invoice application row, where Lombok generates accessors, a builder and
 * both constructors, and no logic runs.
 */
package com.zenronix.pfscext.dao.vo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;
import java.util.Date;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class FscBillApplyListVo {
    // 开票申请单编号
    private String applyNo;
    // 名称
    private String invoiceName;
    // 发票类型代码
    private int invoiceType;
    // 发票类型
    private String invoiceTypeStr;
    // 发票代码
    private String invoiceCode;
    // 含税金额
    private BigDecimal amt;
    // 税额
    private BigDecimal taxAmt;
    // 未税金额
    private BigDecimal untaxAmt;
    // 税率
    private String taxRate;
    // 单据状态
    private BigDecimal billStatus;
    // 开票日期
    private Date invoiceDate;
    // 申请人
    private String userName;
    // 开票方id
    private Long supplierNo;
    // 开票方
    private String supplierName;
    // 收票方id
    private Long operUnitNo;
    // 收票方
    private String operUnitName;

}
