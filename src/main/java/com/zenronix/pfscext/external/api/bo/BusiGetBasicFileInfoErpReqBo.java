/*
 * Filter for fetching basic archives from the ERP. @JSONField sends pkOrg, pkStordoc and fileType
 * as pk_org, pk_stordoc and filetype, so those keys must stay as the ERP expects.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;
import java.io.Serializable;
import lombok.Data;

/**
 * 获取ERP基础档案入参
 */
@Data
public class BusiGetBasicFileInfoErpReqBo implements Serializable {

    private static final long serialVersionUID = -8727009803135939047L;

    /**
     * 组织
     */
    @JSONField(name = "pk_org")
    private String pkOrg;

    /**
     * 仓库
     */
    @JSONField(name = "pk_stordoc")
    private String pkStordoc;

    /**
     * 档案类型
     */
    @JSONField(name = "filetype")
    private String fileType;
}
