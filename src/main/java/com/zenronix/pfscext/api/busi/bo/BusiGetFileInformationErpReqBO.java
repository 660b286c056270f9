/*
 * Request body sent to the ERP side. fastjson writes each field under its snake_case JSON name,
 * and pkDeptV goes out as dept_code rather than under a name matching the field.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;

@Data
public class BusiGetFileInformationErpReqBO implements Serializable {

    private static final long serialVersionUID = -1563414825019372212L;
    /**
     * 组织主键
     */
    @JSONField(name = "pk_org")
    private String pkOrg;
    /**
     * 文件类型
     */
    @JSONField(name = "file_type")
    private String fileType;
    /**
     * 责任人部门主键
     */
    @JSONField(name = "dept_code")
    private String pkDeptV;
}
