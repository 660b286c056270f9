/*
 * Response that returns a pay configuration id, its version number and its parent config id,
 * beside the inherited base response fields and their equality.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigExceptionSaveBusiRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 244315528278865732L;

    private Long payConfigId;

    private Long versionNo;

    private Long parentConfigId;
}
