/*
 * Carries a cancel-invoice request made of a mark id and a supplier id.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok gives accessors and value-based equals, hashCode and toString.
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class BusiCancelInvoiceReqBO implements Serializable {

    private static final long serialVersionUID = -49316459874049795L;

    private String markId;

    private Long supplierId;
}
