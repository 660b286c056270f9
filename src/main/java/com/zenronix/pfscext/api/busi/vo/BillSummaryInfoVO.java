/*
 * Holds one statement-summary row with its invoice figures, keeping quantities, prices and amounts
 * as String text, plus a list of organization-code-plus-statement-number keys for an IN filter.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class BillSummaryInfoVO implements Serializable {

    private static final long serialVersionUID = -3218091898777217600L;

    /**
     * 主键id
     */
    private String id;
    /**
     * 对账单编号
     */
    private String statementNo;
    /**
     * 经营单位编码
     */
    private String orgCode;
    /**
     * 经营单位编码+对账单号
     */
    private String orgCodeStatementNo;
    /**
     * 经营单位编码+对账单号[IN]
     */
    private List<String> orgCodeStatementNoListIn;
    /**
     * 赠品
     */
    private String giveaway;
    /**
     * 可开票数量
     */
    private String invoicableQuantity;
    private String invoicableAmt;
    /**
     * 已开发票税款
     */
    private String taxInvoice;
    /**
     * 已开发票含税单价
     */
    private String taxPriceInvoice;
    /**
     * 已开发票不含税单价
     */
    private String noTaxPriceInvoice;
    /**
     * 已开发票数量
     */
    private String invoicableQuantityInvoice;
    /**
     *已开发票单价
     */
    private String invoicableAmtInvoice;
    /**
     * 已开发票金额不含税
     */
    private String noTaxAmtInvoice;

}
