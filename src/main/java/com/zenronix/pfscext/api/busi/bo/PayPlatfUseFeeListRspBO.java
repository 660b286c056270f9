/*
 * Paged response typed to PayPlatfUseFeeRspBO, so the generic members of the paging base use that
 * class.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayPlatfUseFeeListRspBO extends PfscExtRspPageBaseBO<PayPlatfUseFeeRspBO> {

    private static final long serialVersionUID = -356312361395222843L;
}
