/*
 * Holds a serializable export row for one item: sequence number, name, specification, unit,
 * quantity and prices. Quantity and money values are Strings, but taxRate is a BigDecimal whose
 * equality counts scale. Nothing here computes taxAmt from untaxAmt and taxRate.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class BusiExportRowOutstockInfoRspBO implements Serializable {

    private static final long serialVersionUID = -185310902710326550L;

    private Long seq;

    private String skuName;

    private String specModel;

    private String unitName;

    /**
     * 数量
     */
    private String quantity;

    private String saleUnitPrice;

    /**
     * 不含税金额
     */
    private String untaxAmt;

    /**
     * 税率
     */
    private BigDecimal taxRate;

    /**
     * 税额
     */
    private String taxAmt;

    private String amt;
}
