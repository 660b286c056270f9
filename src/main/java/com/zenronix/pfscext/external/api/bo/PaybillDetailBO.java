/*
 * Lombok data holder for one payment detail line: material fields, its pay amount and a purchase
 * item id.
 */
package com.zenronix.pfscext.external.api.bo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * Generated equals uses BigDecimal.equals, so amounts 1.0 and 1.00 count as unequal.
 */
@Data
public class PaybillDetailBO {

    /**
     * 物料ID
     */
    private String materialId;
    /**
     * 物料名称
     */
    private String materialName;
    /**
     * 物料型号
     */
    private String specOrModel;
    /**
     * 物料付款金额
     */
    private BigDecimal materialPayAmt;
    /**
     * 采购单明细ID
     */
    private Long purchaseItemId;

}
