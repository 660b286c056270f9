/*
 * Response of the secondary-company config import save; it only reuses the fields inherited from
 * PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 二级单位支付配置导入保存出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigSecondaryCompanySaveImportAbilityRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -3185499403315443917L;
}
