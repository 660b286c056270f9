/*
 * Base response holding a response code, its description and a remark; the specific responses
 * extend it and add their own fields.
 */
package com.zenronix.pfscext.base;

import lombok.Data;

import java.io.Serializable;

/**
 * 基础出参BO
 */
@Data
public class PfscExtRspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 响应编码
     */
    private String respCode;

    /**
     * 响应描述
     */
    private String respDesc;

    /**
     * 备注
     */
    private String remark;
}
