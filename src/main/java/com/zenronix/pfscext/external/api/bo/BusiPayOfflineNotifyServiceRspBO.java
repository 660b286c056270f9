/*
 * Serializable response holder with a single string result code and accessors generated by Lombok.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 线下支付通知支付中心出参
 */
@Data
public class BusiPayOfflineNotifyServiceRspBO implements Serializable {

    private static final long serialVersionUID = -6616829023931229785L;

    /**
     * 结果编码
     */
    private String resultCode;
}
