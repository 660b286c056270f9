package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class QryTSyncPaybillReqBO implements Serializable {
    /**
     * 必填
     * 分发标识，dffzt 或 drdzt
     */
    private String fflag;
    /**
     * 订单号
     */
    private String orderNo;
    /**
     * 订单id
     */
    private String orderId;
    /**
     * 合同编码
     */
    private String contactNo;
    /**
     * 支付项编码
     */
    private String payNo;
    /**
     * pfsc 付款单id
     */

    private String outPayOrderNo;
    /**
     * pfsc 采购单id
     */
    private Long purchaseOrderId;
    /**
     * pfsc 采购单code
     */
    private String purchaseOrderCode;
}
