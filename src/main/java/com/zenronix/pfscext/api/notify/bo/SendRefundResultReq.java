/*
 * Input for a refund-result notice. The outcome is a nullable Integer, so a caller has to handle
 * null apart from the 0 and 1 values.
 */
package com.zenronix.pfscext.api.notify.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 退款结果通知入参
 */
@Data
public class SendRefundResultReq implements Serializable {

    /**
     * Kept fixed so serialized notices remain readable across compatible changes.
     */
    private static final long serialVersionUID = -3474948995042336141L;

    /**
     * 通知用户ID
     */
    private Long userId;

    /**
     * 订单编号
     */
    private String orderCode;

    /**
     * 退款结果：0-失败 1-成功
     */
    private Integer type;

    /**
     * 订单描述
     */
    private String orderDesc;

    /**
     * 付款方名称
     */
    private String payOrgName;

    /**
     * 收款方名称
     */
    private String recOrgName;

    /**
     * 供应商ID
     */
    private Long supplierId;

    /**
     * 运营单位ID
     */
    private Long operationId;
}
