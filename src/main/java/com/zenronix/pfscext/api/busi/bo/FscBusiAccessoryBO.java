/*
 * Serializable holder for one attachment: its name, URL and code, the object it belongs to
 * (objectId and objectType), and audit fields. Lombok @Data generates the accessors, equals,
 * hashCode and toString.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import lombok.Data;

@Data
public class FscBusiAccessoryBO implements Serializable {

    private static final long serialVersionUID = -386025632919162690L;

    private String accessoryName;

    private String accessoryUrl;

    private Long id;

    private String accessoryCode;

    private String createId;

    private Date createTime;

    /**
     * A list of ids sits beside the single id field. The two are independent, and nothing here
     * keeps them consistent.
     */
    private List<Long> ids;

    private String objectId;

    private String objectType;

    private String remark;

    private String updateId;

    private Date updateTime;

    private Integer deleteFlag;
}
