/*
 * Serializable attachment-template record: a name, a code, a URL for the file, a remark, and the
 * creating operator's id and creation time.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 附件模板
 */
@Data
public class AccessoryTemplate implements Serializable {

    private static final long serialVersionUID = 3327570300356853032L;

    private String accessoryName;

    private String accessoryCode;

    private String accessoryUrl;

    private String remark;

    private String createOperId;

    private Date createTime;
}
