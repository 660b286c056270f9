/*
 * One line item of a bill apply in the Dlzq form. It links sale order, sale contract and purchase
 * order, and holds quantities, amounts, tax figures and the Sale-suffixed alternatives. Its first
 * field is specModelFigureNo, while the plain item form has no such field and keeps spec, model
 * and figureNo. @Data gives it accessors and field-by-field equality.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class BusiQueryDetailBillApplyInfoItemDlzqRspBO implements Serializable {

    private static final long serialVersionUID = 958476780987494213L;

    /**
     * 规格型号
     */
    private String specModelFigureNo;

    private Long orderId;

    private Long inspectionId;

    private String saleOrderCode;

    private String saleOrderName;

    private String saleContractCode;

    private Long unitId;

    private String applyNo;

    private String itemStatus;

    private Long itemNo;

    private String unitName;

    /**
     * quantity is kept apart from quantityApplied and quantitySale; this class does not relate the
     * three.
     */
    private BigDecimal quantity;

    private Long taxCatCode;

    private BigDecimal taxRate;

    private BigDecimal amount;

    private String skuName;

    private String spec;

    private String model;

    private String figureNo;

    private Long skuId;

    private Long seq;

    /**
     * Because this is an Integer, null is allowed. An unboxing check throws NullPointerException
     * when it is unset.
     */
    private Integer refundLock;

    private Long purchaseOrderId;

    private Long purchaseItemNo;

    private BigDecimal quantityApplied;

    private BigDecimal amountApplied;

    private BigDecimal settleRate;

    private BigDecimal saleUnitPrice;

    private BigDecimal taxAmt;

    private BigDecimal untaxAmt;

    private String childApplyNo;

    private BigDecimal quantitySale;

    private BigDecimal saleUnitPriceSale;

    private String unitNameSale;

    private BigDecimal amtSum;

    private BigDecimal commDealServiceFee;
}
