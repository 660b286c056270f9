/*
 * Serializable entry line holding SKU id, unit purchase price and quantity, linked to its entry by
 * entryNo. No line total is stored.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class EntryInfoDetailBO implements Serializable {

    private static final long serialVersionUID = 750510453837570244L;

    private Long skuId;

    private BigDecimal purchaseUnitPrice;

    private String entryNo;

    private BigDecimal quantity;
}
