/*
 * Paged request that names one import, by id and type, under a parent pay configuration.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigExtOrgSaveImportAbilityReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = 2093091740709456562L;

    /**
     * 唯一Id
     */
    private Long impId;
    /**
     * 导入类型
     */
    private String impType;

    /**
     * 付款主数据配置Id
     */
    private Long parentConfigId;

}
