/*
 * Input for offline payment or confirmation of service-fee orders: all IDs in payOrderIds share
 * one payment channel, one voucher and its name. Equality includes PfscExtReqBaseBO's fields.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 成交服务费线下支付/确认入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PayOrderInfoReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 4086014822108286103L;

    /**
     * 缴费订单ID集合
     */
    private List<Long> payOrderIds;

    /**
     * 支付渠道
     */
    private String payChannel;

    /**
     * 支付凭证
     */
    private String payVoucher;

    /**
     * 支付凭证名称
     */
    private String name;
}
