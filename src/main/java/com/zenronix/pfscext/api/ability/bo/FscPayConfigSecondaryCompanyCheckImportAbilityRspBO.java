/*
 * Response of the secondary-company config import check; it adds nothing to the fields inherited
 * from PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 二级单位支付配置导入校验出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigSecondaryCompanyCheckImportAbilityRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 3448253613298244329L;
}
