/*
 * Request object that names an import record by its id and type for saving; equals and hashCode
 * also compare the fields inherited from the base class.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 付款配置-二级公司维护
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class FscPayConfigSecondaryCompanySaveImportAbilityReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = -5013806920671704887L;

    /**
     * 导入数据表fsc_imp主键id
     */
    private Long impId;

    /**
     * 导入数据表fsc_imp的impType
     */
    private String impType;

}
