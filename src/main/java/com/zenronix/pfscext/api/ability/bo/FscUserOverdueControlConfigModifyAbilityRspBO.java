/*
 * Returns the ID of the configuration record that a modify request affected, alongside the base
 * response's fields.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscUserOverdueControlConfigModifyAbilityRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -1635011154148867347L;

    /**
     * 配置表数据ID
     */
    private Long configId;
}
