/*
 * Response adding one file name, ossFilename, to the base response. Through callSuper, equality
 * includes the inherited fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DzcsInvoiceReturnUploadFileRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 362656319883165095L;

    /**
     * 文件名
     */
    private String ossFilename;
}
