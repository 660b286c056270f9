/*
 * Response returning one String, ossFilename, beside the inherited PfscExtRspBaseBO state.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiReceiptUploadRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -5269079650165102028L;

    private String ossFilename;
}
