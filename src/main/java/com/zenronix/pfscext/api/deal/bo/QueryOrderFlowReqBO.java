/*
 * Input for querying an order's flow, accepting the order ID, its code, or both, with the business
 * model; the class itself requires none of them.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 订单流程查询入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QueryOrderFlowReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 3102741038725106149L;

    /**
     * 订单ID
     */
    private Long orderId;

    /**
     * 订单编号
     */
    private String orderCode;

    /**
     * 业务模式
     */
    private String busiModel;
}
