/*
 * Response of adding an external person's payment config; it declares no fields beyond
 * PfscExtRspBaseBO's.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户中心新增外部个人支付配置出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscUmcPayConfigOutPersonAddAbilityRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -4420222577524964915L;
}
