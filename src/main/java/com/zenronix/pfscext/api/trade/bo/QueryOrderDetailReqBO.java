/*
 * Request for an order's detail. orderId, the query type isOtherOrder and busiModel are all
 * strings, passed through as given along with the inherited base request fields.
 */
package com.zenronix.pfscext.api.trade.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 订单详情查询入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QueryOrderDetailReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 3268143031784796038L;

    /**
     * 订单ID
     */
    private String orderId;

    /**
     * 查询类型
     */
    private String isOtherOrder;

    /**
     * 业务模式
     */
    private String busiModel;
}
