/*
 * Paged response whose rows are PayTradeServiceFeeRecordRspBO, with no extra fields beyond the
 * base page.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayTradeServiceFeeRecordListRspBO extends PfscExtRspPageBaseBO<PayTradeServiceFeeRecordRspBO> {

    private static final long serialVersionUID = -908807026479690360L;
}
