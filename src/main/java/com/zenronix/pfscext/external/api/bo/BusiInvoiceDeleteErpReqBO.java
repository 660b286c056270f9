/*
 * Lombok @Data generates accessors, equals, hashCode and toString for these three fields of an ERP
 * invoice-deletion request.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class BusiInvoiceDeleteErpReqBO implements Serializable {
    private static final long serialVersionUID = -3309445307932870199L;

    // * 发票主键
    private String pk_invoice;
    // 用户id必传
    private Long userid;
    // * 制单人
    private String billmaker;
}
