/*
 * Response holder whose data field is a single typed FscExtSavePaymentApplyInfoBO object, placed
 * next to the string code and msg.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 保存付款申请信息到ERP出参
 */
@Data
public class FscExtSavePaymentApplyInfoRspBO implements Serializable {

    /**
     * A fixed version keeps serialized instances compatible.
     */
    private static final long serialVersionUID = 5881532882971296119L;

    /**
     * 响应编码
     */
    private String code;

    /**
     * 响应信息
     */
    private String msg;

    /**
     * ERP返回的付款申请信息
     */
    private FscExtSavePaymentApplyInfoBO data;
}
