/*
 * Serializable response holder with string code, msg and data fields and Lombok-generated
 * accessors, equals and toString.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 保存付款申请信息出参
 */
@Data
public class FscBusiSavePaymentApplyInfoRspBO implements Serializable {

    private static final long serialVersionUID = 813300243274848479L;

    /**
     * 响应编码
     */
    private String code;

    /**
     * 响应信息
     */
    private String msg;

    /**
     * 响应数据
     */
    private String data;
}
