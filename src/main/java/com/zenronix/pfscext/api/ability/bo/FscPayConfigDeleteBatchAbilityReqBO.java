/*
 * Batch delete request naming a parent config and the pay config IDs under it, on top of the base
 * request fields.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * Because callSuper is true, equals and hashCode also compare the inherited base request fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigDeleteBatchAbilityReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -2752573814560617244L;

    /**
     * 实付父配置ds
     */
    private Long parentConfigId;
    /**
     * 付款配置IDList
     */
    private List<Long> payConfigIdList;

}
