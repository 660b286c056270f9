/*
 * Response to that batch import, adding the rows that failed validation to the base response;
 * equals and hashCode also compare superclass fields.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

/**
 * @Description 二级公司账期信息批量新增或修改响应bo
 */

@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class FscPayConfigSecondaryCompanyBatchImportAbilityRspBO extends PfscExtRspBaseBO {

    /**
     * Fixed serialization version for this response type.
     */
    private static final long serialVersionUID = 2768996380251985138L;

    /** 校验失败信息 **/
    private List<FscPayConfigBatchImportFileInfoCallbackItemBO> failReasonList;
}
