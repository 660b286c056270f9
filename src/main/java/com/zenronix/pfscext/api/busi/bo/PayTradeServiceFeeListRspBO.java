/*
 * Paged response whose rows are PayTradeServiceFeeRspBO payment records; it adds no fields of its
 * own.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayTradeServiceFeeListRspBO extends PfscExtRspPageBaseBO<PayTradeServiceFeeRspBO> {

    private static final long serialVersionUID = 382760852676365157L;
}
