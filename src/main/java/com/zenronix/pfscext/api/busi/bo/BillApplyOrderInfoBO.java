/*
 * Holds one order row in an invoicing application, pairing the order's identity, dates, amount and
 * buyer with its invoice details and its invoicing and mailing status. Lombok's @Data generates
 * the getters, setters, equals, hashCode and toString, so a new field automatically joins all of
 * them.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Each status code has a separate description field, billStatusStr and mailStatusStr, and the
 * generated setters set each one independently. Nothing here keeps a code and its description in
 * agreement, so whoever fills the object must set both.
 */
@Data
public class BillApplyOrderInfoBO {

    /**
     * 开票申请单号
     */
    private String applyNo;

    /**
     * 订单拆分标志
     */
    private String afterFlag;

    /**
     * 订单ID
     */
    private Long orderId;

    /**
     * 采购单号
     */
    private Long saleOrderCode;

    /**
     * 下单时间
     */
    private Date orderDate;

    /**
     * 收货时间
     */
    private Date recvDate;

    /**
     * 订单金额
     */
    private BigDecimal orderAmt;

    /**
     * 采购单位名称
     */
    private String purchaseName;

    /**
     * 采购人姓名
     */
    private String purchaserName;

    /**
     * 开票状态
     */
    private String billStatus;

    /**
     * 开票状态描述
     */
    private String billStatusStr;

    /**
     * 发票代码
     */
    private String invoiceCode;

    /**
     * 发票号码
     */
    private String invoiceNo;

    /**
     * 开票时间
     */
    private Date invoiceDate;

    /**
     * 邮寄状态
     */
    private String mailStatus;

    /**
     * 邮寄状态描述
     */
    private String mailStatusStr;

    /**
     * 邮寄快递单号
     */
    private String mailTicketNo;
}
