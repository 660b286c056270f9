/*
 * Pairs a notice detail row number with that row's key; Lombok generates accessors, and fastjson
 * maps the fields to crowno and pk_invoice_b.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;

@Data
public class PkInvoiceBList implements Serializable {
    /**
     * 开票通知单明细行号，与crowno一致
     */
    @JSONField(name = "crowno")
    private String crowno;
    /**
     * 开票通知单明细主键
     */
    @JSONField(name = "pk_invoice_b")
    private String pkInvoiceB;
}
