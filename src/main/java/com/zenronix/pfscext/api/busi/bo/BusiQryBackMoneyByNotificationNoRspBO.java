/*
 * Response that uses the generic PfscExtRspPageBaseBO with BusiBackMoney as its element type, and
 * adds receipt, amount, notification and supplier fields at the top level.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQryBackMoneyByNotificationNoRspBO extends PfscExtRspPageBaseBO<BusiBackMoney> {

    private static final long serialVersionUID = -920243302964944418L;

    private String receiptProp;

    private BigDecimal realAmt;

    private BigDecimal receiptAmt;

    private String notificationNo;

    /**
     * 供应商名称
     */
    private String supplierName;
}
