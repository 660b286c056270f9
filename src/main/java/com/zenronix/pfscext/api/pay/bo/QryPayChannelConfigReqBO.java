/*
 * Channel-config query input made of three plain Strings, including the organization ID, which
 * QryPayMerchantInfoRspBO holds as a Long instead.
 */
package com.zenronix.pfscext.api.pay.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 支付渠道配置查询入参
 */
@Data
public class QryPayChannelConfigReqBO implements Serializable {

    private static final long serialVersionUID = -3979597613356869071L;

    /**
     * 机构ID
     */
    private String id;

    /**
     * 业务编码
     */
    private String busiCode;

    /**
     * 请求内容
     */
    private String content;
}
