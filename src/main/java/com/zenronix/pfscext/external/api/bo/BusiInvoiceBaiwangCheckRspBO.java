/*
 * Invoice verification reply whose data is typed Object. It holds a nested Data record on code
 * 0000 and the raw string otherwise, so callers should test it with instanceof before casting.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;

/**
 * 百望发票查验出参
 */
@lombok.Data
public class BusiInvoiceBaiwangCheckRspBO implements Serializable {

    private static final long serialVersionUID = -97338488611893184L;

    /**
     * 响应编码
     */
    private String code;

    /**
     * 响应信息
     */
    private String msg;

    /**
     * 查验结果：code为0000时为Data，否则为原始data串
     */
    private Object data;

    /**
     * 查验成功时的发票信息
     */
    public static class Data extends BusiInvoiceBaiwangFpxxInfoBO {

        /**
         * The nested subclass keeps its own fixed serial id, separate from its parent's.
         */
        private static final long serialVersionUID = 3150846721508356410L;
    }
}
