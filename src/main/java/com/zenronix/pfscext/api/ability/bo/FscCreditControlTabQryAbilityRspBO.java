/*
 * Returns credit-control tabs as a list of FscCreditControlTabInfoBO next to the common response
 * fields from PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 信控页签查询出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscCreditControlTabQryAbilityRspBO extends PfscExtRspBaseBO {

    /**
     * Fixed serial version; equals and hashCode combine the base fields with tabList, compared
     * element by element.
     */
    private static final long serialVersionUID = -3797715179172498378L;

    /**
     * 页签集合
     */
    private List<FscCreditControlTabInfoBO> tabList;
}
