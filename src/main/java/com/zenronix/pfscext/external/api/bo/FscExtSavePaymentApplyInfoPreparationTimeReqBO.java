/*
 * Extends the save request with a preparation time, kept as text under the JSON name
 * preparationTime.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * callSuper = true makes equals and hashCode include the parent's fields as well as
 * preparationTime.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class FscExtSavePaymentApplyInfoPreparationTimeReqBO extends FscExtSavePaymentApplyInfoReqBO {


    private static final long serialVersionUID = 8085559660991188316L;

    /**
     * 编制时间
     */
    @JSONField(name = "preparationTime")
    private String preparationTime;




}
