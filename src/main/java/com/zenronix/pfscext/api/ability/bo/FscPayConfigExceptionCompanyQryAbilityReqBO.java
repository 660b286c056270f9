/*
 * Paged query request that filters payment-configuration exception records by one config id, a
 * list of config ids, or a parent config id.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigExceptionCompanyQryAbilityReqBO extends PfscExtReqPageBaseBO {
    private static final long serialVersionUID = -5848848262355035437L;
    private Long payConfigId;
    private List<Long> payConfigIdList;
    private Long parentConfigId;

}
