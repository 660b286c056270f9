/*
 * Request item for one imported reconciliation row, holding a supplier name, an external order id,
 * a BigDecimal amount and a message text.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ReconcilitionDetailImportRedisAddItemReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 974358379517549038L;

    /**
     * Plain text that nothing in this class sets or checks, so it stays null unless a caller fills
     * it.
     */
    private String validateMessage;

    /**
     * 供应商名称
     */
    private String supplierName;

    private String extOrderId;

    /**
     * 下账金额
     */
    private BigDecimal outAmt;
}
