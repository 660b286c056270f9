/*
 * Response with no fields of its own; it carries only what PfscExtRspBaseBO holds, such as the
 * code and description the aspects fill.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 外部个人自动开票任务出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscBillOutPersonAutoTaskAbilityRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 263676359665288921L;
}
