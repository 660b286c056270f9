/*
 * Request body carrying the order codes for which credit data transfer creates lines; Lombok
 * generates the accessors, and equality includes base class fields.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

@EqualsAndHashCode(callSuper = true)
@ToString
@Data
public class FscCreditDataTransferCreateLineAbilityReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -931101778758461851L;
    private List<String> orderCodeList;
}
