/*
 * Response of adding a company payment config through the user center; it holds only the fields
 * inherited from PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户中心新增单位支付配置出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscUmcPayConfigAddAbilityRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -1335491738475841423L;
}
