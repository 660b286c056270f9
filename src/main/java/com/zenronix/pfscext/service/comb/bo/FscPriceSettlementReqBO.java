/*
 * Serializable request of five String fields, all null until set; Lombok supplies accessors,
 * equals and hashCode.
 */
package com.zenronix.pfscext.service.comb.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 价格结算入参
 */
@Data
public class FscPriceSettlementReqBO implements Serializable {

    private static final long serialVersionUID = 1162144575868948770L;

    private String coalSupplierId;

    private String documentNo;

    private String pkOrg;

    private String settlementSupplier;

    private String type;
}
