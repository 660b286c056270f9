/*
 * Issue response carrying only a code and description; no invoice number or PDF comes back in this
 * object.
 */
package com.zenronix.pfscext.external.aisino.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 发票开具出参
 */
@Data
public class InvoiceIssueExtRspBO implements Serializable {

    private static final long serialVersionUID = -733210770218656732L;

    /**
     * 响应编码
     */
    private String respCode;

    /**
     * 响应描述
     */
    private String respDesc;
}
