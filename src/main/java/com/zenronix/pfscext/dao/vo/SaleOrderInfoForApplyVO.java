/*
 * Extends SaleOrderInfo with order-date and order-amount bounds and a Long unit number, with
 * accessors from Lombok @Data.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class SaleOrderInfoForApplyVO extends SaleOrderInfo{
    //订单范围开始
    private Date orderDateStart;
    //订单范围结束
    private Date orderDateEnd;
    //订单金额上限
    private BigDecimal orderAmtMax;
    //订单金额下限
    private BigDecimal orderAmtMin;
    //订单金额最小值
    private BigDecimal minOrderAmt;
    //订单金额最大值
    private BigDecimal maxOrderAmt;

    /**
     * As a boxed Long, an unset value stays null rather than zero.
     */
    private Long operUnitNo;
}
