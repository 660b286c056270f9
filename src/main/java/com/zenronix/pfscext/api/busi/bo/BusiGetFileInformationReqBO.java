/*
 * Internal request for file information, built on the base request. Unlike the ERP request, it
 * also carries a list of notification numbers alongside the organization, file type and department
 * keys.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;

import java.util.List;

@Data
public class BusiGetFileInformationReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -1563414825019371712L;
    /**
     * 通知单号
     */
    private List<String> notificationNos;
    /**
     * 组织主键
     */
    private String pkOrg;
    /**
     * 文件类型
     */
    private String fileType;
    /**
     * 责任人部门主键
     */
    private String pkDeptV;

}
