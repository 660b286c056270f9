/*
 * Holds one purchase invoice's header (code, number, date kept as text, type and type name,
 * notification number) with its tax-inclusive, tax-exclusive and tax amounts, plus its detail
 * lines; Lombok's @Data generates the accessors, equals, hashCode and toString.
 */
package com.zenronix.pfscext.external.api.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * The three amounts are stored independently, and nothing here checks that the tax-exclusive
 * amount plus tax equals the tax-inclusive amount.
 */
@Data
public class PurInvoiceInfoBO implements Serializable {

    /**
     * 发票代码
     */
    private String invoiceCode;

    /**
     * 发票号码
     */
    private String invoiceNo;

    /**
     * 开票日期
     */
    private String invoiceDate;

    /**
     * 金额（含税）
     */
    private BigDecimal amt;

    /**
     * 金额（不含税）
     */
    private BigDecimal notTaxAmt;

    /**
     * 税额
     */
    private BigDecimal taxAmt;

    /**
     * 发票类型
     */
    private String invoiceType;

    /**
     * 发票类型名称
     */
    private String invoiceTypeName;

    /**
     * 紧急桥编号
     */
    private String notificationNo;

    /**
     * 发票明细集合
     */
    private List<PurInvoiceDetailBO> purInvoiceDetailBOList;

}
