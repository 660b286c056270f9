/*
 * Serializable holder of three strings: a fee type code, its display text and a detail check
 * result. Nothing here keeps the code and its text in step.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class FscInvoiceCheckDetailBO implements Serializable {

    private static final long serialVersionUID = 405412240911236672L;

    /**
     * 付费类型
     */
    private String payFeeType;

    /**
     * 付费类型描述
     */
    private String payFeeTypeStr;

    /**
     * 明细核对结果
     */
    private String detailCheckResultStr;
}
