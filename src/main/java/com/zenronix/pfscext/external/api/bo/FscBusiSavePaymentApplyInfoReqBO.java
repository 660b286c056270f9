/*
 * Carries the data for saving a payment application: apart from one nested payment-item object,
 * every field is a String, including dates, amounts, the amount in words and the advance-payment
 * flag, so no parsing or range checking happens in this class. Lombok's @Data generates getters,
 * setters, equals, hashCode and toString from these fields. For the snake-case field
 * pk_ct_payplan, Lombok generates getPk_ct_payplan and setPk_ct_payplan. Implementing Serializable
 * allows instances to go through standard Java serialization.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 功能描述: 保存付款申请资源 请求参数
 */
@Data
public class FscBusiSavePaymentApplyInfoReqBO implements Serializable {

    /**
     * Fixing this value keeps serialized instances readable after compatible class changes.
     * Altering it makes Java deserialization of previously written forms fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 8085559660991188316L;

    /**
     * 付款申请编号
     */
    private String paymentApplyNo;

    /**
     * 付款申请id
     */
    private String paymentApplyId;

    /**
     * 付款申请类型
     */
    private String paymentApplyType;

    /**
     * 付款计划表
     */
    private String pk_ct_payplan;

    /**
     * 付款申请组织
     */
    private String paymentApplyOrg;

    /**
     * 交易类别
     */
    private String transactionType;

    /**
     * 业务流程名称
     */
    private String businessProcessName;

    /**
     * 付款财务组织
     */
    private String paymentFinancialOrg;

    /**
     * 申请日期
     */
    private String applyDate;

    /**
     * 客商id
     */
    private String supplierId;

    /**
     * 收款单位id
     */
    private String payeeOrgId;

    /**
     * 收款单位账户id
     */
    private String receivingBankAccountId;

    /**
     * 收款单位账户名
     */
    private String receivingBankAccountName;

    /**
     * 收款单位账号
     */
    private String receivingBankNo;

    /**
     * 合同支付方式
     */
    private String contractPaymentMethod;

    /**
     * 资金类型
     */
    private String fundType;

    /**
     * 合同编号
     */
    private String contractNo;

    /**
     * 合同名称
     */
    private String contractName;

    /**
     * 主合同号
     */
    private String initialContractNo;

    /**
     * 经办部门
     */
    private String handlingDepartment;

    /**
     * 经办人
     */
    private String handlingPerson;

    /**
     * 申请付款总金额
     */
    private String totalAppliedPaymentAmount;

    /**
     * 申请付款总金额大写
     */
    private String totalAppliedPaymentAmountInWords;

    /**
     * 欠款
     */
    private String arrears;

    /**
     * 是否为预付款
     */
    private String advancePaymentFlag;

    /**
     * 详细描述
     */
    private String detailedDescription;

    /**
     * 制单时间
     */
    private String preparationTime;

    /**
     * 备注
     */
    private String remark;

    /**
     * 相关附件
     */
    private String relatedAccessories;

    /**
     * 付款申请项
     */
    private BusiPaymentApplyItemPushErpBO paymentApplyItem;
}
