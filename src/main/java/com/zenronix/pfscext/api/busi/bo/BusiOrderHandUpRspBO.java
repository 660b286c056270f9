/*
 * Hand-up response adding no fields. Only the inherited base fields carry its result.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiOrderHandUpRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -8799615152403625130L;
}
