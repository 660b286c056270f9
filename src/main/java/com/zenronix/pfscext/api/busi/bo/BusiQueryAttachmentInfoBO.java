/*
 * Serializable attachment record with three string fields and no base class; its equality covers
 * only those three fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class BusiQueryAttachmentInfoBO implements Serializable {

    private static final long serialVersionUID = -1094588051843416508L;

    private String attachmentInfoId;

    private String name;

    private String path;
}
