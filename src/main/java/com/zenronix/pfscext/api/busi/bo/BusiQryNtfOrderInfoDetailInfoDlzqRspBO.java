/*
 * Serializable order line for a notification with no base class, holding item identity plus
 * BigDecimal price, quantity and amount values.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class BusiQryNtfOrderInfoDetailInfoDlzqRspBO implements Serializable {

    private static final long serialVersionUID = 516004790932707516L;

    private String purchaseOrderCode;

    private Long itemNo;

    /**
     * 商品名称
     */
    private String itemName;

    private String specAndModel;

    private String unitName;

    /**
     * 税额
     */
    private BigDecimal priceIntax;

    /**
     * 数量
     */
    private BigDecimal quantity;

    /**
     * Set directly rather than computed from quantity and priceIntax, so the amount fields hold
     * whatever the caller supplies.
     */
    private BigDecimal amount;

    /**
     * 不含税金额
     */
    private BigDecimal untaxAmt;

    /**
     * 税额
     */
    private BigDecimal taxAmt;
}
