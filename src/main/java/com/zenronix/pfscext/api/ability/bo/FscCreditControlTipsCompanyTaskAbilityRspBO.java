/*
 * Acts as the response of the company credit-control tips task; it adds nothing beyond
 * PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 单位授信管控提示任务出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscCreditControlTipsCompanyTaskAbilityRspBO extends PfscExtRspBaseBO {

    /**
     * Fixed serial version; equality rests only on inherited base fields.
     */
    private static final long serialVersionUID = 3571426887969046400L;
}
