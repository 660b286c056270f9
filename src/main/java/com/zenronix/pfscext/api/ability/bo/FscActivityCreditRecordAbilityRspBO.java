/*
 * Response of the activity credit record handling that adds the list of record IDs to the base
 * code and description; equality also compares the base fields.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 活动授信记录处理出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscActivityCreditRecordAbilityRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 856058719095523828L;

    /**
     * 授信记录ID集合
     */
    private List<Long> recordIds;
}
