/*
 * Carries the caller's request context as one serializable bean: a request number, operator
 * identity, organisation and company details, supplier, legal-entity and membership fields,
 * settlement mode and a list of role permissions. Lombok @Data generates the getters, setters,
 * equals, hashCode and toString, so adding a field changes equality and string output too.
 */
package com.zenronix.pfscext.base;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 基础入参BO
 */
@Data
public class PfscExtReqBaseBO implements Serializable {

    /**
     * The fixed UID keeps serialized instances readable after compatible edits; changing it makes
     * old streams fail with InvalidClassException. Serialization also fails if any AuthorityInfo
     * in the permission list is not Serializable.
     */
    private static final long serialVersionUID = -2972417737404669334L;

    /**
     * 单号
     */
    private String reqNo;
    /**
     * 操作人员ID
     */
    private Long userId;
    /**
     * 用户名
     */
    private String username;
    /**
     * 组织机构路径
     */
    private String orgPath;
    /**
     * 组织机构ID
     */
    private Long orgId;
    /**
     * 组织机构名称
     */
    private String orgName;
    /**
     * 单位id
     */
    private Long companyId;
    /**
     * 单位名称
     */
    private String companyName;
    /**
     * mroId
     */
    private Long purchaserAccountUser;
    /**
     * mro名称
     */
    private String purchaserAccountName;
    /**
     * 用户是否专职(1-是，0-否)。
     */
    private String isprofess;
    /**
     * 用户手机号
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
     * 组织机构层级
     */
    private String orgFullName;
    /**
     * 接口记录流水号
     */
    private String reqLogNo;

    /**
     * 法人单位id
     */
    private Long companyIdExt;
    /**
     * 法人单位名称
     */
    private String companyNameExt;
    /**
     * 用户单位是否专业机构：0-否；1-是
     */
    private String isProfessionalOrgExt;
    /**
     * 组织机构类型（03-集团）
     */
    private String orgTypeIn;
    /**
     * 用户角色权限集合
     */
    private List<AuthorityInfo> permission;


    /**
     * 用户姓名
     */
    private String name;

    /**
     * 会员ID
     */
    private Long memIdExt;

    /**
     * 会员用户类型
     */
    private String memUserType;

    /**
     * 结算模式（purchaser-采购方）
     */
    private String settleModel;
}
