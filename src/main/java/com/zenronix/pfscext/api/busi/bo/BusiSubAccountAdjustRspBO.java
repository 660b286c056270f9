/*
 * Response with no fields of its own beyond the inherited PfscExtRspBaseBO state.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiSubAccountAdjustRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -3364816719982444585L;
}
