/*
 * Carries the result of a configuration query: the record ID and the warning, control and recovery
 * day thresholds. Equality also covers the base response's fields.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscUserOverdueControlConfigQryAbilityRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 5856153645168701085L;

    /**
     * 配置表数据ID
     */
    private Long configId;

    /**
     * 预警天数
     */
    private Integer warningNum;

    /**
     * 管控天数
     */
    private Integer controlNum;

    /**
     * 恢复天数
     */
    private Integer recoveryNum;
}
