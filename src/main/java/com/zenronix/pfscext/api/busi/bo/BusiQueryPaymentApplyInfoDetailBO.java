/*
 * Carries the full detail of one payment application as a serializable data holder with no logic
 * of its own. It groups the applying unit, the financial unit that pays, the supplier, the payee
 * and its receiving bank account, the contract and payment method, the fund type, the handling
 * department and person, and the applied amount. Most references are stored as separate id, code
 * and name strings. Dates and times are plain strings, so nothing here parses, validates or orders
 * them. Only the applied amount is numeric, held as a BigDecimal.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok generates a getter and setter for every field, plus equals, hashCode and toString over
 * all fields. Equality therefore needs every field to match, and the amount is compared with
 * BigDecimal.equals, which also checks scale: 100.0 and 100.00 make two otherwise equal objects
 * unequal. The amount in words, each id and its name, and the flag and its display string are set
 * independently, so nothing here keeps a pair consistent when only one side is changed.
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class BusiQueryPaymentApplyInfoDetailBO implements Serializable {


    /**
     * 付款申请主键(主单据)
     */
    private Long paymentApplyId;

    /**
     * 付款申请单号
     */
    private String paymentApplyNo;

    /**
     * 付款申请类型
     */
    private String paymentApplyType;

    /**
     * 关联付款申请计划主键
     */
    private String paymentApplyPlanPrimaryKey;

    /**
     * 关联付款申请合同主键
     */
    private String paymentApplyContractPrimaryKey;

    /**
     * 申请单位id
     */
    private String paymentApplyOrgId;

    /**
     * 申请单位编号
     */
    private String paymentApplyOrgCode;

    /**
     * 申请单位名称
     */
    private String paymentApplyOrgName;

    /**
     * 交易类型code
     */
    private String transactionTypeCode;

    /**
     * 交易类型名称
     */
    private String transactionTypeName;

    /**
     * 业务流程编号
     */
    private String businessProcessCode;

    /**
     * 业务流程名称
     */
    private String businessProcessName;

    /**
     * 支付财务归属单位id
     */
    private String paymentFinancialOrgId;

    /**
     * 支付财务归属单位编号
     */
    private String paymentFinancialOrgCode;

    /**
     * 支付财务归属单位名称
     */
    private String paymentFinancialOrgName;

    /**
     * 申请日期
     */
    private String applyDate;

    /**
     * 供应商Id ： 供应商索引
     */
    private String supplierId;

    /**
     * 供应商统一社会信用代码：  供应商索引
     */
    private String supplierCreditNo;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 收款单位id
     */
    private String payeeOrgId;

    /**
     * 收款单位识别号
     */
    private String payeeOrgCreditNo;

    /**
     * 收款单位名称
     */
    private String payeeOrgName;

    /**
     * 收款银行账号ID
     */
    private String receivingBankAccountId;

    /**
     * 收款银行账号名称
     */
    private String receivingBankAccountName;

    /**
     * 收款银行账号
     */
    private String receivingBankAccount;

    /**
     * 收款银行开户行联行号
     */
    private String receivingBankNo;

    /**
     * 收款银行开户行联行行号
     */
    private String receivingBankLineNo;

    /**
     * 付款方式ID
     */
    private String contractPaymentMethodId;

    /**
     * 付款方式名称
     */
    private String contractPaymentMethodName;

    /**
     * 资金性质
     */
    private String fundTypeId;

    /**
     * 资金性质
     */
    private String fundTypeName;

    /**
     * 付款申请合同编号
     */
    private String contractNo;

    /**
     * 付款申请合同名称
     */
    private String contractName;

    /**
     * 初始合同编号id
     */
    private String initialContractNoId;

    /**
     * 初始合同编号
     */
    private String initialContractNoName;

    /**
     * 经办部门id
     */
    private String handlingDepartmentId;

    /**
     * 经办部门
     */
    private String handlingDepartmentName;

    /**
     * 经办人id
     */
    private String handlingPersonId;

    /**
     * 经办人
     */
    private String handlingPersonName;

    /**
     * 付款申请金额
     */
    private BigDecimal totalAppliedPaymentAmount;

    /**
     * 付款申请金额大写
     */
    private String totalAppliedPaymentAmountInWords;

    /**
     * 是否有欠款
     */
    private String arrears;

    /**
     * 是否预付款
     */
    private String advancePaymentFlag;

    /**
     * 是否预付款  名称
     */
    private String advancePaymentFlagStr;

    /**
     * 制单时间
     */
    private String preparationTime;

    /**
     * 详细说明
     */
    private String detailedDescription;

    /**
     * 备注
     */
    private String remark;

    /**
     * 币种code
     */
    private String moneyTypeCode;

    /**
     * 币种
     */
    private String moneyTypeName;

    /**
     * 外部单据号
     */
    private String externalPrimaryKey;

    /**
     * 制单人
     */
    private String billMaker;

    /**
     * 付款时间
     */
    private String paymentTime;
}
