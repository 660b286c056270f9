/*
 * Serializable request context shared by the extension's calls. It carries a request number, a
 * request log number, and details of the logged-in user, department, company, purchaser and
 * supplier, plus extension company fields. Lombok's @Data generates the getters, setters, equals,
 * hashCode and toString.
 */
package com.zenronix.pfscext.base;

import java.io.Serializable;

import lombok.Data;

/**
 * 请求基础入参BO
 */
@Data
public class PfscExtReqBaseBO implements Serializable {

    /**
     * Fixed so that serialized instances stay readable while this value is unchanged, even after
     * fields are added.
     */
    private static final long serialVersionUID = -2972417737404669334L;
    /**
     * 请求单号
     */
    private String reqNo;
    /**
     * 登录人id
     */
    private Long userId;
    /**
     * 登录人姓名
     */
    private String username;
    /**
     * 登录人部门路径
     */
    private String orgPath;
    /**
     * 登录人部门id
     */
    private Long orgId;
    /**
     * 登录人部门名称
     */
    private String orgName;
    /**
     * 登录人公司id
     */
    private Long companyId;
    /**
     * 登录人公司名称
     */
    private String companyName;
    /**
     * 采购员id
     */
    private Long purchaserAccountUser;
    /**
     * 采购员name
     */
    private String purchaserAccountName;
    /**
     * 运营中心标识
     */
    private String isprofess;
    /**
     * 手机号
     */
    private String cellphone;
    /**
     * 供应商id
     */
    private Long supId;
    /**
     * 供应商名称
     */
    private String supName;
    /**
     * 登录人部门全路径
     */
    private String orgFullName;
    /**
     * 请求日志单号
     */
    private String reqLogNo;
    /**
     * 扩展字段-公司id
     */
    private Long companyIdExt;
    /**
     * 扩展字段-公司名称
     */
    private String companyNameExt;
}
