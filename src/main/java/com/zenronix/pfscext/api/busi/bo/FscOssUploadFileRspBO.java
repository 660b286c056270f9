/*
 * File-upload response carrying the stored file's URL and name on top of the shared fields
 * inherited from PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscOssUploadFileRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -1990506184509241666L;

    /**
     * 文件附件地址
     */
    private String fileUrl;

    private String fileName;
}
