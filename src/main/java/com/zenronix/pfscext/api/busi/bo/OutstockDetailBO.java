/*
 * Outstock line item with a SKU id and descriptive text, and with unit price and quantity as
 * BigDecimal so fractional quantities can be represented.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class OutstockDetailBO implements Serializable {

    private static final long serialVersionUID = 810536815961085406L;

    private Long skuId;

    private BigDecimal saleUnitPrice;

    private String outstockNo;

    /**
     * BigDecimal equality is scale-sensitive, so quantities of 2.0 and 2.00 make two otherwise
     * equal items unequal.
     */
    private BigDecimal quantity;

    private String skuName;

    private String spec;

    private String model;

    private String unitName;
}
