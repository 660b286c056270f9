/*
 * Response of a save. It returns a single config id and version number, and also a list of config
 * ids; Lombok equality includes the inherited base fields.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 支付配置保存出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigSaveAbilityRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -2600449549756877852L;

    /**
     * 付款配置id
     */
    private Long payConfigId;

    /**
     * 版本号
     */
    private Long versionNo;

    /**
     * 付款配置id集合
     */
    private List<Long> payConfigIdList;
}
