/*
 * Lookup input for service-fee payment orders, offering one ID, a list of IDs and a status; the
 * class allows any mix and sets no precedence among them.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 成交服务费详情查询入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PayOrderInfoDetailReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 315888469104852825L;

    /**
     * 缴费订单ID
     */
    private Long payOrderId;

    /**
     * 缴费订单ID集合
     */
    private List<Long> payOrderIds;

    /**
     * 缴费订单状态
     */
    private String payOrderStatus;
}
