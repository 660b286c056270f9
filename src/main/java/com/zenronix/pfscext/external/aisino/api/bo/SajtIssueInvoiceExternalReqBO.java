/*
 * Flat request for issuing a paper invoice: client id and password, method name and version,
 * taxpayer, branch and organization codes, and the message body as one string.
 */
package com.zenronix.pfscext.external.aisino.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 纸质发票开具入参
 */
@Data
public class SajtIssueInvoiceExternalReqBO implements Serializable {

    private static final long serialVersionUID = 2359630622035910245L;

    /**
     * 客户端ID
     */
    private String clientId;

    /**
     * 密码
     */
    private String password;

    /**
     * 接口方法
     */
    private String method;

    /**
     * 版本号
     */
    private String version;

    /**
     * 纳税人识别号
     */
    private String taxNr;

    /**
     * 分支机构编号
     */
    private String branchNr;

    /**
     * 组织编码
     */
    private String orgnCode;

    /**
     * 报文内容
     */
    private String content;
}
