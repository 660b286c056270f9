/*
 * Batch import response that adds a list of per-item failure reasons to the inherited base
 * response fields.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * callSuper = true makes equals and hashCode also compare the inherited base fields.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class FscPayConfigExtOrgBatchImportAbilityRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -7244098995567740988L;

    private List<FscPayConfigBatchImportFileInfoCallbackItemBO> failReasonList;
}
