/*
 * Serializable response holder with string code, msg and data fields. None of them is parsed or
 * checked here.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 删除ERP付款申请信息出参
 */
@Data
public class FscExtDeletePaymentApplyInfoRspBO implements Serializable {

    private static final long serialVersionUID = -4659675533728875739L;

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
