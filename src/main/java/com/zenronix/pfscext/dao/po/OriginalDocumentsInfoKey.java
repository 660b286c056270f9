/*
 * Serializable key pairing a document number with an org code; Lombok generates accessors, equals
 * and hashCode over both fields.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;

import lombok.Data;

@Data
public class OriginalDocumentsInfoKey implements Serializable {
    /**
	 * <p>Description: 外部申请单号/订单/物流单号</p>
	 */
    private String documentNo;

    /**
	 * <p>Description: 业务主体</p>
	 */
    private String orgCode;

    private static final long serialVersionUID = -4213667486445824351L;
}
