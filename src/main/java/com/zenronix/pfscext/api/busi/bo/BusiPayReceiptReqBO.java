/*
 * Carries the filter criteria for a paged query of payment agreements: the organization,
 * department and counterparty, a signing-date range bounded by startDate and endDate, the contract
 * number, and coded attributes each paired with a display name. Lombok generates the accessors,
 * and equals and hashCode compare only the fields declared here, so two requests that differ only
 * in inherited fields count as equal.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

/**
 * 资金支付协议查询请求参数
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class BusiPayReceiptReqBO extends PfscExtReqPageBaseBO {

    /**
     * Fixed so that serialized instances stay compatible; changing it makes older serialized forms
     * fail to deserialize.
     */
    private static final long serialVersionUID = -5448529547878778298L;
    /**
     * 合同财务组织（合同使用单位）
     */
    private String pkOrg;

    /**
     * 合同使用部门
     */
    private String pkDeptid;

    /**
     * 单位名称
     */
    private String pkSupplier;

    /**
     * 签订日期（左）
     */
    private Date startDate;

    /**
     * 签订日期（右）
     */
    private Date endDate;

    /**
     * 合同编号
     */
    private String billno;

    /**
     * 制单日期
     */
    private Date billdate;

    /**
     * 付款方式
     */
    private String paytype;

    /**
     * 付款方式名称
     */
    private String paytypeName;

    /**
     * 业务经办人
     */
    private String pkPsndoc;

    /**
     * 业务经办人名称
     */
    private String pkPsndocName;

    /**
     * 业务种类
     */
    private String def9;

    /**
     * 业务种类名称
     */
    private String def9name;

    /**
     * 业务活动代码
     */
    private String def49;

    /**
     * 业务活动名称
     */
    private String def49name;

    /**
     * 预算情况
     */
    private String def22;

    /**
     * 预算情况名称
     */
    private String def22name;
    /**
     * 采购方式
     */
    private String purchaseCode;
    /**
     * 采购方式名称
     */
    private String purchaseName;
}
