/*
 * Result of checking an application's invoices against its orders. It sets order-side and
 * invoice-side counts with their tax-inclusive, tax-exclusive and tax amounts side by side, then
 * adds a verifyResult code with its text and lists of summary and per-detail match results. The
 * generated equals uses BigDecimal equals, which compares scale as well as value, so 10.0 and
 * 10.00 make two responses unequal. None of the totals is derived here; each one is set by the
 * caller.
 */
package com.zenronix.pfscext.api.trade.bo;

import com.zenronix.pfscext.api.busi.vo.InvoiceVeriySamp;
import com.zenronix.pfscext.api.busi.vo.MatchingResult;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.List;

/**
 * 开票申请发票核对出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BusiApplyInvoiceVerifyRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 3968290743216018369L;

    /**
     * 开票申请单号
     */
    private String applyNo;

    /**
     * 签收模式
     */
    private Integer signMode;

    /**
     * 订单数量
     */
    private Integer orderCount;

    /**
     * 订单汇总金额（含税）
     */
    private BigDecimal orderAmount;

    /**
     * 订单汇总金额（不含税）
     */
    private BigDecimal orderUntaxAmt;

    /**
     * 订单税额
     */
    private BigDecimal orderTaxAmt;

    /**
     * 发票数量
     */
    private Integer invoiceCount;

    /**
     * 发票汇总金额（含税）
     */
    private BigDecimal invoiceAmount;

    /**
     * 发票汇总金额（不含税）
     */
    private BigDecimal invoiceUntaxAmt;

    /**
     * 发票税额
     */
    private BigDecimal invoiceTaxAmt;

    /**
     * 核对人ID
     */
    private Long verifyPersonId;

    /**
     * 核对结果
     */
    private Integer verifyResult;

    /**
     * 核对结果描述
     */
    private String verifyResultDescr;

    /**
     * 汇总核对结果
     */
    private List<MatchingResult> summaries;

    /**
     * 明细核对结果
     */
    private List<InvoiceVeriySamp> details;
}
