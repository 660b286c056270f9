/*
 * Carries one row of a payment application list query as a plain serializable data holder:
 * Lombok's @Data generates the getters, setters, equals, hashCode and toString over every field,
 * so the class has no hand-written behavior. Apart from the Long application id, every value,
 * including amounts, dates and flags, is kept as a String. Any parsing or formatting of those
 * strings is left to whoever fills or reads the object. The advance-payment flag and the status
 * each come with a separate display-text field, and nothing here keeps a code and its text in
 * step, so the code that fills the object must set both. No field has a default or validation, so
 * any of them may be null.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;

/**
 * @Description 查询付款申请单列表信息
 */
@Data
@ToString
public class BusiQueryPaymentApplyInfoListInfoBO implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java serialization compatible across recompiles that leave
     * the fields as they are. Changing this value makes instances serialized under the old value
     * fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID =-7156099109435096849L;

    /**
     * 申请id
     */
    private Long paymentApplyId;

    /**
     * 申请单号
     */
    private String paymentApplyNo;

    /**
     * 申请类型
     */
    private String paymentApplyType;

    /**
     * 申请单位Key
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
     * 交易类型Id
     */
    private String transactionTypeCode;
    /**
     * 交易类型名称
     */
    private String transactionTypeName;
    /**
     * 流程Id
     */
    private String businessProcessCode;
    /**
     * 流程名称
     */
    private String businessProcessName;
    /**
     * 放款单位Id
     */
    private String paymentFinancialOrgId;
    /**
     * 放款单位编号
     */
    private String paymentFinancialOrgCode;
    /**
     * 放款单位名称
     */
    private String paymentFinancialOrgName;
    /**
     * 申请日期
     */
    private String applyDate;
    /**
     * 供应商id
     */
    private String supplierId;
    /**
     * 供应商编号
     */
    private String supplierCreditNo;
    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 收款单位ID
     */
    private String payeeOrgId;
    /**
     * 收款单位编号
     */
    private String payeeOrgCreditNo;
    /**
     * 收款单位名称
     */
    private String payeeOrgName;
    /**
     * 收款银行Id
     */
    private String receivingBankAccountId;
    /**
     *收款银行名称
     */
    private String receivingBankAccountName;
    /**
     * 收款银行账号
     */
    private String receivingBankAccount;
    /**
     * 支行联行号
     */
    private String receivingBankNo;
    /**
     * 合同付款方式Id
     */
    private String contractPaymentMethodId;
    /**
     * 合同付款方式
     */
    private String contractPaymentMethodName;

    /**
     * 资金类型Id
     */
    private String fundTypeId;
    /**
     * 资金类型
     */
    private String fundTypeName;
    /**
     * 合同编号
     */
    private String contractNo;
    /**
     * 合同名称
     */
    private String contractName;
    /**
     * 原合同编号Id
     */
    private String initialContractNoId;
    /**
     * 原合同编号
     */
    private String initialContractNoName;
    /**
     * 经办部门Id
     */
    private String handlingDepartmentId;
    /**
     * 经办部门
     */
    private String handlingDepartmentName;
    /**
     * 经办人Id
     */
    private String handlingPersonId;
    /**
     * 经办人
     */
    private String handlingPersonName;
    /**
     * 本次申请付款总金额
     */
    private String totalAppliedPaymentAmount;
    /**
     * 本次申请付款大写
     */
    private String totalAppliedPaymentAmountInWords;
    /**
     * 累计应付款
     */
    private String arrears;
    /**
     * 是否预付款
     */
    private String advancePaymentFlag;
    /**
     * 是否预付款中文
     */
    private String advancePaymentFlagStr;
    /**
     * 申请时间
     */
    private String preparationTime;
    /**
     * 申请描述
     */
    private String detailedDescription;
    /**
     * 备注
     */
    private String remark;

    /**
     * 状态
     */
    private String applyStatus;

    /**
     * 状态中文
     */
    private String applyStatusStr;

    /**
     * 外部主键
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
    /**
     * 币种编码
     */
    private String moneyTypeCode;

    /**
     * 币种名称
     */
    private String moneyTypeName;

}
