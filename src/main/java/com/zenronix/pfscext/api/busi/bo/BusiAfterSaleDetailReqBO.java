/*
 * Holds a serializable row of purchase and sale item numbers, quantities and amounts. It has no
 * base class, so equals covers only these fields. BigDecimal scale counts there, so a quantity of
 * 2 and one of 2.0 are unequal.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class BusiAfterSaleDetailReqBO implements Serializable {

    private static final long serialVersionUID = -1041171411560951052L;

    private BigDecimal purchaseAmount;

    private BigDecimal saleAmount;

    private Long purchaseItemNo;

    private BigDecimal purchaseQuantity;

    /**
     * PPERP商品编码
     */
    private Long saleItemNo;

    /**
     * 销售数量
     */
    private BigDecimal saleQuantity;
}
