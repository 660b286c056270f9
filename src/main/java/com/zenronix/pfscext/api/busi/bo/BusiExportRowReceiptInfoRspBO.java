/*
 * Carries one exported receipt row that joins invoice, item, entry and order fields. Lombok's
 * @Data generates accessors, equals, hashCode and toString over every field.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class BusiExportRowReceiptInfoRspBO implements Serializable {

    private static final long serialVersionUID = -339020237212299093L;

    /**
     * This price and the two amounts below are held as text, so any sum has to parse them first.
     * quantity, taxPercent and amount are BigDecimal and can be used directly.
     */
    private String purchaseUnitPrice;

    /**
     * 不含税金额
     */
    private String notTaxAmt;

    /**
     * 税额
     */
    private String taxAmt;

    /**
     * 发票号码
     */
    private String invoiceNo;

    /**
     * 商品名称
     */
    private String itemName;

    /**
     * 规格
     */
    private String spec;

    /**
     * 型号
     */
    private String model;

    private String unitName;

    /**
     * 数量
     */
    private BigDecimal quantity;

    private BigDecimal taxPercent;

    private Date entryDate;

    private String entryNo;

    private Long orderNo;

    private Long skuId;

    private BigDecimal amount;
}
