/*
 * Paged query request filtering payment-configuration exception connections by config ids, parent
 * config, contract ids and the business type, subclass and subtype strings.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigExceptionConnQryAbilityReqBO extends PfscExtReqPageBaseBO {
    /**
     * Same value as the company query request, but serialVersionUID is checked per class, so the
     * match ties nothing together.
     */
    private static final long serialVersionUID = -5848848262355035437L;
    private Long payConfigId;
    private List<Long> payConfigIdList;
    private Long parentConfigId;
    private List<Long> payContractIdList;
    private String payBusiType;
    private String paySubClass;
    private String paySubType;

}
