/*
 * Response of deleting user overdue-control exception configs. It returns a list of controlled
 * user ids with the inherited base fields, and equality includes those inherited fields.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 用户逾期管控例外配置删除出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscUserOverdueControlConfigDeleteAbilityRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -3756514301354016466L;

    /**
     * 受控用户ID集合
     */
    private List<Long> configUserIdList;
}
