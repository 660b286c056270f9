/*
 * Serializable request holder that wraps one string-to-string map; Lombok's @Data generates its
 * accessors, equals, hashCode and toString.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.util.Map;
import lombok.Data;

/**
 * 获取发票邮寄状态信息入参
 */
@Data
public class BusiInvoiceWayDataReqBO implements Serializable {

    private static final long serialVersionUID = -3356213941730905789L;

    /**
     * 查询数据：key为通知单号，value为供应商ID
     */
    private Map<String, String> queryData;
}
