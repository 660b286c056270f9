/*
 * Refund request naming the earlier payment order by oriOrderId, along with amount, reason,
 * method, channel, caller IP and operator name. refundFee is a String, so this class applies no
 * numeric format, scale or range to it.
 */
package com.zenronix.pfscext.api.pay.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 支付订单退款入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ReturnPayOrderReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 2681033011675132462L;

    /**
     * 业务编码
     */
    private String busiCode;

    /**
     * 请求内容
     */
    private String content;

    /**
     * 原支付订单号
     */
    private String oriOrderId;

    /**
     * 退款金额
     */
    private String refundFee;

    /**
     * 退款原因
     */
    private String refundReason;

    /**
     * 支付方式
     */
    private String payMethod;

    /**
     * 支付渠道
     */
    private String payChannel;

    /**
     * 请求IP地址
     */
    private String ipAddress;

    /**
     * 操作人姓名
     */
    private String name;
}
