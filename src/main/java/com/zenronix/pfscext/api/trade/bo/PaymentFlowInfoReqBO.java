/*
 * Paged query for payment flows that filters by flow flag, by an order code that may be either the
 * main or the child order code, and by member user type; paging defaults are inherited.
 */
package com.zenronix.pfscext.api.trade.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 支付流水查询入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PaymentFlowInfoReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = 4041204742222362179L;

    /**
     * 流水标识
     */
    private String flowFlag;

    /**
     * 订单编号或子订单编号
     */
    private String orderCodeOrChildOrderCode;

    /**
     * 会员用户类型
     */
    private String memUserType;
}
