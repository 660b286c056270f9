/*
 * Result of a payment rule exception edit: the rule id, its parent config id and version number,
 * plus inherited response fields.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigExceptionEditBusiRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 1880250076952459445L;

    private Long payConfigId;
    private Long parentConfigId;
    private Long versionNo;
}
