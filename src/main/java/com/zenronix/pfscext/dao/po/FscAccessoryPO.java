/*
 * Serializable attachment record linked to its owning object by objectId and objectType. It holds
 * the name, code, URL and remark, the creator and updater with their times, and a delete flag.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import lombok.Data;

/**
 * 附件信息
 */
@Data
public class FscAccessoryPO implements Serializable {

    private static final long serialVersionUID = -8812610624620153013L;

    private String accessoryName;

    private String accessoryUrl;

    private Long id;

    private String accessoryCode;

    private String createId;

    private Date createTime;

    /**
     * Several attachment ids held beside the single id; the two fields are independent.
     */
    private List<Long> ids;

    private String objectId;

    private String objectType;

    private String remark;

    private String updateId;

    private Date updateTime;

    private Integer deleteFlag;
}
