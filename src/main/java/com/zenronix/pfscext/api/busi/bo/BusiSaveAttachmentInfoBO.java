/*
 * Serializable holder of three Strings, attachmentInfoId, name and path, with Lombok-generated
 * accessors and equality.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class BusiSaveAttachmentInfoBO implements Serializable {

    private static final long serialVersionUID = 839696694614478086L;

    private String attachmentInfoId;

    private String name;

    private String path;
}
