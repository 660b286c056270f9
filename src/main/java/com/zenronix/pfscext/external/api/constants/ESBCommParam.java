/*
 * Serializable holder for five string parameters shared by requests: appkey, hsn, timeStamp,
 * serialNumber and token. Nothing here fills them in or computes the token.
 */
package com.zenronix.pfscext.external.api.constants;

import java.io.Serializable;
import lombok.Data;

/**
 * ESB能力平台请求报文公共参数
 */
@Data
public class ESBCommParam implements Serializable {

    /**
     * A fixed version keeps serialized copies compatible.
     */
    private static final long serialVersionUID = 8826475317054927683L;

    /**
     * 应用key
     */
    private String appkey;

    /**
     * 供应商(渠道)编码
     */
    private String hsn;

    /**
     * 时间戳
     */
    private String timeStamp;

    /**
     * 唯一流水号
     */
    private String serialNumber;

    /**
     * 签名token
     */
    private String token;
}
