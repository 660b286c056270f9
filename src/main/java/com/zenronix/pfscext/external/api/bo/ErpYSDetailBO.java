package com.zenronix.pfscext.external.api.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 推送erp系统 应收单明细BO
 */
@Data
public class ErpYSDetailBO  implements Serializable {
    /**
     * Keep this value when adding fields, since old streams still deserialize with new fields left
     * null. Changing it makes earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = -4907228853691421565L;

    // 上游销售订单号
    private String srcDocNo;

    // 订单明细id
    private String srcorderitemid;

    // 本次开票数量
    private BigDecimal qty;

    // 本次商品单价（含税）
    private BigDecimal taxPrice;

    // 本次商品单价 (不含税)
    private BigDecimal noTaxPrice;

    // 本次商品金额 (含税)
    private BigDecimal taxMoney;

    // 本次商品金额 (不含税)
    private BigDecimal noTaxMoney;

    // 本次商品总税额
    private BigDecimal totalMoney;

    // 发票明细来源单据id(PFS 应收单id)
    private String orderitemid;
}
