/*
 * Result of the payment-exception template export, naming the produced file by path, access URL,
 * client type and name, the same set ExportExceptionBillRspBO returns; equality includes the base
 * response.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 结算异常回款模板导出出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ExportExceptionPayRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 4398432609929765769L;

    /**
     * 文件服务器返回的文件路径
     */
    private String filePath;

    /**
     * 文件访问地址
     */
    private String fileUrl;

    /**
     * 文件服务器类型
     */
    private String fileClientType;

    /**
     * 文件名称
     */
    private String fileName;
}
