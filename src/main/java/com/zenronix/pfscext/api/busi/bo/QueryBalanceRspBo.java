/*
 * Holds one account-entry record as plain data: the bill, project and order identifiers, the entry
 * amount with the balance beside it, the paying and receiving units by id and name, and three
 * coded values each paired with a display text. Lombok generates all accessors, equals, hashCode,
 * toString, both constructors and a builder.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.math.BigDecimal;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Every field is a reference type, so any field left unset by the builder or no-args constructor
 * stays null.
 */
@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class QueryBalanceRspBo {
    /**
     * 账单编号
     */
    private String billNo;

    /**
     * 业务类取值
     */
    private String itemType;

    /**
     * 业务类型中文
     */
    private String itemTypeStr;

    /**
     * 项目编号
     */
    private String projectNo;

    /**
     * 项目分类取值
     */
    private String projectFlag;

    /**
     * 项目分类中文
     */
    private String projectFlagStr;

    /**
     * 订单号
     */
    private String orderCode;

    /**
     * 三家公司订单号
     */
    private String outOrderCode;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 明细金额
     */
    private BigDecimal itemAmt;

    /**
     * 当前余额
     */
    private BigDecimal currentBalance;

    /**
     * 付款单位
     */
    private Long payId;

    /**
     * 付款单位名
     */
    private String payName;

    /**
     * 收款单位
     */
    private Long recId;

    /**
     * 收款单位名
     */
    private String recName;

    /**
     * 变动类型取值
     */
    private String chngType;

    /**
     * 变动类型中文
     */
    private String chngTypeStr;
}
