/*
 * Holds the result of an ERP sync as strings: a response code and description, plus delivery,
 * shipment, payable, receivable and sale-order statuses. Lombok @Data generates its accessors.
 */
package com.zenronix.pfscext.service.busi.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 同步erp rspbo
 */
@Data
public class BusiBillPushErpRspBO implements Serializable {
    private static final long serialVersionUID = 5412457254450963028L;
    //返回码
    private String respCode;

    //返回描述
    private String respDesc;

    //发货状态
    private String deliveryStatus;

    //出货状态
    private String shipmentStatus;

    //应付状态
    private String yfStatus;

    //应收状态
    private String ysStatus;

    //销售订单状态
    private String saleOrderStatus;
}
