/*
 * Serializable line row with identifiers, spec, model and figure strings, quantity and price
 * amounts, tax fields and a status. Lombok generates its accessors and equality.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class BusiQuerySaleOrderInfoItemDlzqRspBO implements Serializable {

    private static final long serialVersionUID = 16604352638038266L;

    private String spec;

    private String model;

    private String figureNo;

    /**
     * A separate field beside spec, model and figureNo; the generated setters do not derive it, so
     * it must be set explicitly.
     */
    private String specModelFigureNo;

    private String seq;

    private String orderId;

    /**
     * orderId and inspectionId are Strings, unlike skuId and taxCatCode, which are Long.
     */
    private String inspectionId;

    private String itemNo;

    private Long skuId;

    private String skuName;

    private String unitName;

    private BigDecimal quantity;

    private BigDecimal saleUnitPrice;

    private BigDecimal amount;

    private BigDecimal untaxAmt;

    private BigDecimal taxAmt;

    private BigDecimal taxRate;

    private Long taxCatCode;

    private String itemStatus;
}
