/*
 * Response that fixes the element type of PfscExtRspPageBaseBO to QryBillApplyInfoBO and declares
 * no instance fields of its own.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQryBillApplyInfoListRspBO extends PfscExtRspPageBaseBO<QryBillApplyInfoBO> {

    private static final long serialVersionUID = -5720055324086939791L;
}
