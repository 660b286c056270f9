/*
 * Returns the saved exception config's id, its parent id and its version number, beside the common
 * response fields.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 支付配置例外保存出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigExceptionSaveAbilityRspBO extends PfscExtRspBaseBO {

    /**
     * Fixed serial version; equality includes base fields and the three ids.
     */
    private static final long serialVersionUID = -1049966313539937079L;

    /**
     * 付款配置id
     */
    private Long payConfigId;

    /**
     * 父id
     */
    private Long parentConfigId;

    /**
     * 版本号
     */
    private Long versionNo;
}
