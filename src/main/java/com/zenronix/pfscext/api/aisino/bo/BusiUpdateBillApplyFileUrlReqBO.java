/*
 * Request to update a bill application's template file. It carries the application number, the
 * file name and address, and a template status, all as Strings; equality includes the inherited
 * fields.
 */
package com.zenronix.pfscext.api.aisino.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 更新开票申请模板文件地址入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BusiUpdateBillApplyFileUrlReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -1678421362729027985L;

    /**
     * 开票申请单号
     */
    private String applyNo;

    /**
     * 文件名称
     */
    private String fileName;

    /**
     * 文件地址
     */
    private String fileUrl;

    /**
     * 模板文件状态
     */
    private String templateStatus;
}
