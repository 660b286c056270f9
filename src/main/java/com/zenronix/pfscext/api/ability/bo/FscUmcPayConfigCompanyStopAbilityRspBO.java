/*
 * Response of stopping a company's payment config; it adds nothing to the fields inherited from
 * PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户中心单位停用支付配置出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscUmcPayConfigCompanyStopAbilityRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -818941944942674838L;
}
