/*
 * Returns the inspection billing info found, as a list of FscInspectionBillInfoItemBO beside the
 * base response fields.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 验收单开票信息查询出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscInspectionBillInfoQryAbilityRspBO extends PfscExtRspBaseBO {

    /**
     * Fixed serial version; equals compares base fields and the list element by element.
     */
    private static final long serialVersionUID = 3141066037432048656L;

    /**
     * 验收单开票信息集合
     */
    private List<FscInspectionBillInfoItemBO> inspectionBillInfos;
}
