/*
 * ERP invoice-verification response. data is typed Object, so readers must check its runtime type
 * before casting to the nested Data. The annotation is written as lombok.Data to keep it apart
 * from that nested class.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceBaiwangFpxxInfoBO;
import lombok.EqualsAndHashCode;

/**
 * 百望发票查验(ERP)出参
 */
@lombok.Data
@EqualsAndHashCode(callSuper = true)
public class BusiInvoiceBaiwangCheckErpRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -3925027741930184417L;

    /**
     * 响应编码
     */
    private String code;

    /**
     * 响应信息
     */
    private String message;

    /**
     * 查验结果：查验成功时为Data，否则为提示信息
     */
    private Object data;

    /**
     * 查验成功时的发票信息
     */
    public static class Data extends BusiInvoiceBaiwangFpxxInfoBO {

        /**
         * Data adds no fields. Its state is only what it inherits from the external invoice info
         * class.
         */
        private static final long serialVersionUID = 6210771523410672135L;
    }
}
