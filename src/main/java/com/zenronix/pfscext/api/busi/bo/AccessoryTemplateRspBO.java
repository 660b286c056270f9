/*
 * Serializable data holder for one accessory template as returned to callers, with its URL, code,
 * creator ID and creation time and Lombok-generated accessors.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.util.Date;
import lombok.Data;

import java.io.Serializable;

@Data
public class AccessoryTemplateRspBO implements Serializable {

    private static final long serialVersionUID = -1205457179020983086L;

    private String accessoryUrl;

    private String accessoryCode;

    private String createOperId;

    /**
     * 创建时间
     */
    private Date createTime;
}
