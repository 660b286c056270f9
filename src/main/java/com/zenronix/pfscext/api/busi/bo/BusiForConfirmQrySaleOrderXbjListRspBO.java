/*
 * Paged response of pending sale orders. It adds no fields, so rows and paging come wholly from
 * the generic base class.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiForConfirmQrySaleOrderXbjListRspBO extends PfscExtRspPageBaseBO<BusiForConfirmQrySaleOrderInfoXbjRspBO> {

    private static final long serialVersionUID = -510325038865891601L;
}
