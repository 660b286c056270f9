/*
 * Request for a deal activity notification, scoped by activity ID, supplier ID and an order-date
 * range.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;

/**
 * The range bounds are plain strings, so this object does not check their format.
 */
@Data
public class BusiDealActivityNotificationReqBO extends PfscExtReqBaseBO {

    // 活动ID
    private Long activityId;

    // 订单下单日期开始范围
    private String orderDateBeg;

    // 订单下单日期结束范围
    private String orderDateEnd;

    // 供应商ID
    private Long supplierId;

    //this object is serializable
    private static final long serialVersionUID = 4022023954727861271L;

}
