/*
 * Request data object on the shared request base, carrying a list of configuration ids; its
 * equality also compares the inherited base fields.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscUserOverdueControlConfigDeleteAbilityReqBO extends PfscExtReqBaseBO{

    private static final long serialVersionUID = -5307157384831399270L;
    // 单位账号超期控制信息Id列表
    private List<Long> configIdList;
}
