/*
 * Paged response typed to PayPlatfUseFeeRecordRspBO, with no fields of its own.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayPlatfUseFeeRecordListRspBO extends PfscExtRspPageBaseBO<PayPlatfUseFeeRecordRspBO> {

    private static final long serialVersionUID = -194703135038897086L;
}
