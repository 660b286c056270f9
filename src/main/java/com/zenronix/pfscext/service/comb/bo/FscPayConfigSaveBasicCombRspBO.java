/*
 * Response with no fields of its own beyond PfscExtRspBaseBO, so equality uses only the inherited
 * state.
 */
package com.zenronix.pfscext.service.comb.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigSaveBasicCombRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 317732193949102760L;
}
