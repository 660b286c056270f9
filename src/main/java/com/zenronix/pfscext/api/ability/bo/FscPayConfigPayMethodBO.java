/*
 * Serializable pairing of a channel and an operation, each code kept beside its description
 * string; Lombok generates accessors, equals and hashCode over all four fields.
 */
package com.zenronix.pfscext.api.ability.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class FscPayConfigPayMethodBO implements Serializable {

    private static final long serialVersionUID = -3571739037637001280L;

    /**
     * 渠道
     */
    private String channel;

    /**
     * 渠道描述
     */
    private String channelStr;

    /**
     * 操作
     */
    private String method;

    /**
     * 操作描述
     */
    private String methodStr;
}
