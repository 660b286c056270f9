/*
 * Response data object on the shared response base, returning a list of configuration ids;
 * Lombok-generated equals and hashCode also include the inherited base fields.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * @description: 用户超期控制配置导入功能返回参数对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscUserOverdueControlConfigImportAbilityRspBO extends PfscExtRspBaseBO{


    private static final long serialVersionUID = 4693435789985090376L;
    // 单位账号超期控制信息Id列表
    private List<Long> configIdList;
}
