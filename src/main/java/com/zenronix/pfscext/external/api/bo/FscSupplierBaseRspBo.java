/*
 * Serializable response base holding a respCode string and a respDesc string, with
 * Lombok-generated accessors.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 调用第三方接口出参基类
 */
@Data
public class FscSupplierBaseRspBo implements Serializable {

    private static final long serialVersionUID = 6831806492649975804L;

    /**
     * 响应编码
     */
    private String respCode;

    /**
     * 响应描述
     */
    private String respDesc;
}
