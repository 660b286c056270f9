/*
 * Extended view of one sale item line, joining sale order and contract codes with quantities,
 * prices, tax and settlement figures. Several values come in pairs, such as quantity and
 * quantitySale, saleUnitPrice and saleUnitPriceSale, unitName and unitNameSale; the Sale-suffixed
 * fields are separate values that nothing in this class derives from the plain ones. Lombok's
 * @Data makes equality cover every field.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.math.BigDecimal;
import lombok.Data;

import java.io.Serializable;

@Data
public class SaleItemInfoExtVO implements Serializable {

    private static final long serialVersionUID = 6201246733950352276L;

    private Long seq;

    private BigDecimal quantity;

    private BigDecimal quantitySale;

    private Long orderId;

    private Long inspectionId;

    private String saleOrderCode;

    /**
     * 销售单名称
     */
    private String saleOrderName;

    private String saleContractCode;

    private Long unitId;

    private String applyNo;

    private String itemStatus;

    private Long itemNo;

    private String unitName;

    /**
     * A Long here, unlike the String taxCatCode in SaleItemInfoExportVO, so copying between the
     * two needs conversion.
     */
    private Long taxCatCode;

    /**
     * 税率
     */
    private BigDecimal taxRate;

    private BigDecimal amount;

    private String skuName;

    /**
     * 规格
     */
    private String spec;

    /**
     * 型号
     */
    private String model;

    /**
     * 图号
     */
    private String figureNo;

    private Long skuId;

    private Integer refundLock;

    private Long purchaseOrderId;

    private Long purchaseItemNo;

    private BigDecimal quantityApplied;

    private BigDecimal amountApplied;

    /**
     * 结算比例
     */
    private BigDecimal settleRate;

    private BigDecimal saleUnitPrice;

    /**
     * 税额
     */
    private BigDecimal taxAmt;

    /**
     * 不含税金额
     */
    private BigDecimal untaxAmt;

    private String childApplyNo;

    private BigDecimal saleUnitPriceSale;

    private String unitNameSale;

    private BigDecimal amtSum;

    private BigDecimal commDealServiceFee;
}
