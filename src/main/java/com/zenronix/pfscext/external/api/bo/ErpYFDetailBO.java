package com.zenronix.pfscext.external.api.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 推送erp系统付款单明细BO
 */
@Data
public class ErpYFDetailBO  implements Serializable {
    /**
     * Java deserialization checks this value, so keep it fixed while fields stay compatible.
     * Changing a field's type, such as String to BigDecimal, breaks reading old streams.
     */
    private static final long serialVersionUID = -4907228853691421565L;

    // 上游订单号
    private String srcDocNo;

    // 上游订单单据id
    private String srcorderitemid;

    // 本次付款数量
    private BigDecimal qty;

    // 本次商品单价（含税）
    private BigDecimal taxPrice;

    // 本次商品单价 (不含税)
    private String noTaxPrice;

    // 本次商品金额 (含税)
    private String taxMoney;

    // 本次商品金额 (不含税)
    private String noTaxMoney;

    // 本次商品总税额
    private String totalMoney;

    // 付款单来源单据id(PFS 付款单单据id)
    private String orderitemid;
}
