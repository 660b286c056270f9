/*
 * Response returning file data as three strings, a full path, a path and a client type, over the
 * inherited response fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class VerifyPushTaxParamExportOrderRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 6521389304342983342L;

    private String fullFilePath;

    private String filePath;

    private String fileClientType;
}
