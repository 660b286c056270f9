/*
 * Serializable type with no fields; Lombok still generates equals, hashCode and toString for it.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 采购发票明细
 */
@Data
public class PurInvoiceDetailBO implements Serializable {

    private static final long serialVersionUID = -7210574421586795578L;
}
