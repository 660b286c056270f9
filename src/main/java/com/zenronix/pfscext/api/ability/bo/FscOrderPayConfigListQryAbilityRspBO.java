/*
 * Response bean returning pay settings as a list, alongside the fields inherited from the shared
 * response base.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

@ToString
@Data
@EqualsAndHashCode(callSuper = true)
public class FscOrderPayConfigListQryAbilityRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -7286211870799470374L;

    List<FscOrderPayConfigInfoBO> payConfigList;


}
