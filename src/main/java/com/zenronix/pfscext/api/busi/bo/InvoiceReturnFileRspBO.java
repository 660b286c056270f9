/*
 * One attachment slot of a return bill: its file type, file and template names and URLs, and show
 * flags. The flags are strings rather than booleans, so this type does not fix their accepted
 * values.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 退票附件信息
 */
@Data
public class InvoiceReturnFileRspBO implements Serializable {

    private static final long serialVersionUID = 4309616155179315874L;

    private Integer fileType;

    private String filename;

    private String filenameUrl;

    private String itemname;

    private String showDelete;

    private String showFilenameUrl;

    private String showTemplateUrl;

    private String showUpload;

    private String templateUrl;
}
