/*
 * Verification response from the external service with code and msg. data is typed Object, so
 * callers must test its type before casting to the nested Data.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.external.api.bo.BusiInvoiceBaiwangFpxxInfoBO;

import java.io.Serializable;

/**
 * 百旺发票查验出参
 */
@lombok.Data
public class BusiInvoiceBaiwangCheckRspBO implements Serializable {

    private static final long serialVersionUID = 806572967145442342L;

    /**
     * 响应编码
     */
    private String code;

    /**
     * 响应信息
     */
    private String msg;

    /**
     * 查验成功时为Data
     */
    private Object data;

    /**
     * 查验成功时的发票信息
     */
    public static class Data extends BusiInvoiceBaiwangFpxxInfoBO {

        /**
         * Adds no fields beyond the external info class.
         */
        private static final long serialVersionUID = -2407716339513722095L;
    }
}
