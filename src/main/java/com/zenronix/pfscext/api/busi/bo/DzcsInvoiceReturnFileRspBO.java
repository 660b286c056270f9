/*
 * Serializable description of one attachment slot: its Integer type, file name and URL, item name
 * and template URL. It also holds four string flags that steer showing the delete action, the
 * upload action, the file link and the template link. Files and templates each have a plain URL
 * field and a show field.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 退票附件信息（电子超市）
 */
@Data
public class DzcsInvoiceReturnFileRspBO implements Serializable {

    private static final long serialVersionUID = -2642450888801102888L;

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
