/*
 * Serializable base holding string code, msg and data fields, with Lombok accessors, equals,
 * hashCode and toString.
 */
package com.zenronix.pfscext.external.esb.bo.base;

import java.io.Serializable;
import lombok.Data;

/**
 * ERP接口出参基类
 */
@Data
public class BaseErpRspBO implements Serializable {

    /**
     * A fixed version keeps serialized copies compatible.
     */
    private static final long serialVersionUID = -8063225230467281576L;

    /**
     * 响应编码
     */
    private String code;

    /**
     * 响应信息
     */
    private String msg;

    /**
     * 响应数据(列表查询时为总记录数)
     */
    private String data;
}
