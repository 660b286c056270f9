/*
 * Serializable holder of payment and order fields and of count and amount totals. It has no logic,
 * and Lombok's @Data generates accessors, equals, hashCode and toString over its instance fields.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class PayCheckingVO implements Serializable {

    private static final long serialVersionUID = 279224827321698340L;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 支付方式
     */
    private String payPassDesc;

    /**
     * 支付状态
     */
    private String paymentStatusDesc;

    /**
     * Kept apart from transState; setting one does not update the other.
     */
    private String transStateDesc;

    /**
     * A String here, while other ids in this class, such as supplierId, are Long.
     */
    private String orderId;

    /**
     * 付款单号
     */
    private Date merDate;

    /**
     * 请求时间
     */
    private Date payDate;

    /**
     * 付款时间
     */
    private BigDecimal payAmt;

    /**
     * 付款金额
     */
    private Date settleDate;

    /**
     * 清算日期
     */
    private String transState;

    /**
     * 交易状态
     */
    private Date transTime;

    /**
     * 处理时间
     */
    private String orderNo;

    /**
     * 订单编号
     */
    private String inquiryNo;

    /**
     * 采购询价编号
     */
    private Long operUnitNo;

    /**
     * 付款人
     */
    private Date orderDate;

    /**
     * 下单时间
     */
    private BigDecimal orderAmt;

    /**
     * 订单金额
     */
    private String paymentStatus;

    /**
     * 付款状态
     */
    private Long supplierId;

    /**
     * 供应商ID
     */
    private String payPass;

    /**
     * 付款通道
     */
    private char checkingRst;

    /**
     * 对账结果
     */
    private BigDecimal orderPaySameAmt;

    /**
     * 相同总额
     */
    private Long orderPaySameCount;

    /**
     * Counts use Long and amounts use BigDecimal, so both stay null until set and amounts keep an
     * exact decimal scale.
     */
    private Long orderCount;

    private BigDecimal orderTotalAmt;

    private BigDecimal payTotalAmt;

    private Long payCount;
}
