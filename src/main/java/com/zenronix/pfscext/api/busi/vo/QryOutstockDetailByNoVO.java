/*
 * Holds one outbound stock line as a Serializable Lombok bean, with its amounts, item fields and
 * invoice fields.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

import java.io.Serializable;

@Data
public class QryOutstockDetailByNoVO implements Serializable {

    private static final long serialVersionUID = 2564275478421064121L;

    /**
     * purchaseAmount and the other amounts are BigDecimal, and equals compares them with
     * BigDecimal.equals, so 3.5 against 3.50 counts as different.
     */
    private BigDecimal purchaseAmount;

    /**
     * seq is a String here, so when compared as Strings "10" comes before "9".
     */
    private String seq;

    private BigDecimal quantity;

    /**
     * 出库单号
     */
    private String outstockNo;

    /**
     * 发票号码
     */
    private String invoiceNo;

    private BigDecimal amount;

    /**
     * 不含税金额
     */
    private BigDecimal untaxAmt;

    /**
     * 税额
     */
    private BigDecimal taxAmt;

    private Long inspectionId;

    private String unitName;

    private Long purchaseItemNo;

    private Long itemNo;

    private String skuName;

    /**
     * 规格
     */
    private String spec;

    /**
     * 型号
     */
    private String model;

    private BigDecimal saleUnitPrice;

    /**
     * 税率
     */
    private BigDecimal taxRate;

    private Date outstockDate;

    private Long skuId;

    /**
     * 发票代码
     */
    private String invoiceCode;
}
