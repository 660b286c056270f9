/*
 * Reply from syncing an invoicing request to the ERP: a code, a message, and a data field that
 * holds JSON as text for the caller to parse.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 开票申请同步ERP出参
 */
@Data
public class BusiApplyInvoiceSyncErpRspBO implements Serializable {

    private static final long serialVersionUID = 507580497626885223L;

    /**
     * 响应编码
     */
    private String code;

    /**
     * 响应信息
     */
    private String msg;

    /**
     * 响应数据(JSON串)
     */
    private String data;
}
