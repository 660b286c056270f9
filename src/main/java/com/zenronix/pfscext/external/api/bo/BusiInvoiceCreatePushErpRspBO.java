/*
 * Invoice creation reply. Unlike the sync replies, its data is a parsed invoice record rather than
 * a JSON string.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 发票创建推送ERP出参
 */
@Data
public class BusiInvoiceCreatePushErpRspBO implements Serializable {

    private static final long serialVersionUID = -4246141911477064167L;

    /**
     * 响应编码
     */
    private String code;

    /**
     * 响应信息
     */
    private String msg;

    /**
     * ERP返回的发票信息
     */
    private InvoicePushErpRspBO data;
}
