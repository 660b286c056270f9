/*
 * Serializable holder tying a pay configuration to its supported channels, channel names and
 * payment methods, each kept as one comma-separated string.
 */
package com.zenronix.pfscext.api.ability.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from these fields.
 */
@Data
public class FscPayConfigChannelBO implements Serializable {

    private static final long serialVersionUID = -1507427457300357314L;
    /**
     * 实付支付单信息定义id(关系ID)
     */
    private Long payConfigChannelId;
    /**
     * 实付支付单信息定义id
     */
    private Long payConfigId;
    /**
     * 支持渠道 逗号分割
     */
    private String payChannels;
    /**
     * 支持渠道名称 逗号分割
     */
    private String payChannelsStr;
    /**
     * 支持付款方式 逗号分割字符串
     */
    private String payMethod;
    /**
     * 备注
     */
    private String remark;
}
