/*
 * Request data object on the shared request base, carrying one configuration id and an operation
 * type string; Lombok generates accessors.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscUmcPayConfigCompanyStopAbilityReqBO extends PfscExtReqBaseBO{

    private static final long serialVersionUID = 2107725113929141329L;
    // 不能被停用的配置id
    private Long exceptId;
    // 操作类型
    private String operType;
}
