/*
 * Request data object on the shared request base, carrying a list of user ids; Lombok generates
 * accessors, equals and hashCode.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscUmcPayConfigOutPersonAddAbilityReqBO extends PfscExtReqBaseBO{

    private static final long serialVersionUID = 2107725113929141329L;
    /**
     * 用户ID列表
     */
    private List<Long> userIdList;
}
