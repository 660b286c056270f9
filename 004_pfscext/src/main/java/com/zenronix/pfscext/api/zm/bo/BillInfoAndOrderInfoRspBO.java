/*
 * Describes one bill with summary figures (order count, total amount, notice number) and its
 * OrderInfoBO detail lines, as a Serializable bean whose accessors, equals, hashCode and toString
 * come from Lombok.
 */
package com.zenronix.pfscext.api.zm.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * billDate is a String here, unlike the Date bounds on the request, and nothing ties orderNum to
 * the size of orderInfoVOS.
 */
@Data
public class BillInfoAndOrderInfoRspBO implements Serializable {
    /**
     * 单据编号
     */
    private String billNo;
    /**
     * 单据状态
     */
    private String billStatus;

    /**
     * 单据生成时间
     */
    private String billDate;
    /**
     * 采购单位id
     */
    private String purchaseNo;
    /**
     * 采购单位名称
     */
    private String purchaseName;

    /**
     * 采购项目id
     */
    private String purchaseProjectId;

    /**
     * 采购项目名称
     */
    private String purchaseProjectName;
    /**
     * 开票订单数量
     */
    private Long orderNum;
    /**
     * 开票总金额
     */
    private BigDecimal billMoney;
    /**
     * 开票通知单号
     */
    private String notificationNo;

    /**
     * 明细
     */
    private List<OrderInfoBO> orderInfoVOS;
}
