/*
 * Response that adds one stored file name to the inherited response fields; equality includes
 * both.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class InvoiceReturnUploadFileRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -692665101282329977L;

    /**
     * 文件名
     */
    private String ossFilename;
}
