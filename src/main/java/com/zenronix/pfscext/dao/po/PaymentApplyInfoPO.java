/*
 * Holds one payment application record as a mutable bean. Lombok's @Data generates getters,
 * setters, equals, hashCode and toString over every instance field, and Serializable lets
 * instances go through Java object streams. Besides the stored values (organisations, supplier,
 * payee and bank account, contract, handlers, BigDecimal amounts, status, audit stamps, five spare
 * strings), it has Start and End Date pairs beside applyDate, preparationTime, paymentTime,
 * approvalTime, createTime and updateTime, plus an orderBy string. So one instance can carry a
 * record's values together with date bounds and a sort setting, and equals compares those extra
 * fields too. Every field is an object type, so each starts as null, deleteFlag included.
 */
package com.zenronix.pfscext.dao.po;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 付款申请主表表
 */
@Data
public class PaymentApplyInfoPO implements Serializable {

    /**
     * Fixes the serialization version, so streams written by this class still read back after
     * compatible edits such as adding a field; the new field is then left null when older bytes
     * are read. If this number changes, reading bytes written under the old value throws
     * InvalidClassException, and changing an existing field's type can break old streams even with
     * it unchanged. Being static, it is not written per instance, and Lombok leaves it out of
     * equals, hashCode and toString.
     */
    private static final long serialVersionUID = 6698842835119394187L;
    /**
     * 付款申请ID
     */
    private Long paymentApplyId;

    /**
     * 付款申请编号
     */
    private String paymentApplyNo;

    /**
     * 付款申请类型
     */
    private String paymentApplyType;

    /**
     * 付款计划主键
     */
    private String paymentApplyPlanPrimaryKey;

    /**
     * 付款计划合同主键
     */
    private String paymentApplyContractPrimaryKey;

    /**
     * 申请单位/付款单位
     */
    private String paymentApplyOrgId;

    /**
     * 申请单位/付款单位编号
     */
    private String paymentApplyOrgCode;

    /**
     * 申请单位/付款单位名称
     */
    private String paymentApplyOrgName;

    /**
     * 交易类型编码
     */
    private String transactionTypeCode;

    /**
     * 交易类型名称
     */
    private String transactionTypeName;

    /**
     * 业务流程编码
     */
    private String businessProcessCode;

    /**
     * 业务流程名称
     */
    private String businessProcessName;

    /**
     * 付款财务组织id
     */
    private String paymentFinancialOrgId;

    /**
     * 付款财务组织编号
     */
    private String paymentFinancialOrgCode;

    /**
     * 付款财务组织名称
     */
    private String paymentFinancialOrgName;

    /**
     * 申请日期
     */
    private Date applyDate;
    /**
     * 申请时间开始时间
     */
    private Date applyDateStart;
    /**
     * 申请时间结束时间
     */
    private Date applyDateEnd;
    /**
     * 供应商id
     */
    private String supplierId;

    /**
     * 供应商信用代码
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
     * 收款单位信用代码
     */
    private String payeeOrgCreditNo;

    /**
     * 收款单位名称
     */
    private String payeeOrgName;

    /**
     * 收款银行账户ID
     */
    private String receivingBankAccountId;

    /**
     * 收款银行账户名称
     */
    private String receivingBankAccountName;

    /**
     * 收款银行账户
     */
    private String receivingBankAccount;

    /**
     * 收款银行
     */
    private String receivingBankNo;

    /**
     * 收款银行行号
     */
    private String receivingBankLineNo;

    /**
     * 付款方式（合同支付方式）id
     */
    private String contractPaymentMethodId;

    /**
     * 付款方式（合同支付方式）
     */
    private String contractPaymentMethodName;
    /**
     * 资金类型id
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
     * 原合同号id
     */
    private String initialContractNoId;

    /**
     * 原合同号
     */
    private String initialContractNoName;

    /**
     * 经办部门ID
     */
    private String handlingDepartmentId;

    /**
     * 经办部门
     */
    private String handlingDepartmentName;

    /**
     * 经办人ID
     */
    private String handlingPersonId;

    /**
     * 经办人
     */
    private String handlingPersonName;

    /**
     * 付款申请总金额
     */
    private BigDecimal totalAppliedPaymentAmount;

    /**
     * 付款申请总金额(大写)
     */
    private String totalAppliedPaymentAmountInWords;

    /**
     * 逾期利息
     */
    private BigDecimal arrears;

    /**
     * 是否暂估（0/1）
     */
    private String advancePaymentFlag;

    /**
     * 紧急制单时间
     */
    private Date preparationTime;

    /**
     * 紧急制单时间查询开始时间
     */
    private Date preparationTimeStart;

    /**
     * 紧急制单时间查询结束时间
     */
    private Date preparationTimeEnd;

    /**
     * 紧急付款时间
     */
    private Date paymentTime;

    /**
     * 紧急付款时间开始
     */
    private Date paymentTimeStart;

    /**
     * 紧急付款时间结束
     */
    private Date paymentTimeEnd;

    /**
     * 详细说明
     */
    private String detailedDescription;

    /**
     * 备注
     */
    private String remark;

    /**
     * 付款申请状态
     */
    private String applyStatus;

    /**
     * 审批实例ID
     */
    private String externalPrimaryKey;
    /**
     * 审批通过时间
     */
    private Date approvalTime;

    /**
     * 审批通过时间开始时间
     */
    private Date approvalTimeStart;

    /**
     * 审批通过时间结束时间
     */
    private Date approvalTimeEnd;

    /**
     * 单据币种(使用通用的币种字典表内币种编码)
     */
    private String moneyTypeCode;

    /**
     * 单据币种(使用通用的币种字典表内币种名称)
     */
    private String moneyTypeName;
    /**
     * 创建用户ID
     */
    private String createId;

    /**
     * 创建组织ID
     */
    private String createMaker;

    /**
     * 创建用户名称
     */
    private String createName;

    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 创建时间开始时间
     */
    private Date createTimeStart;

    /**
     * 创建时间结束时间
     */
    private Date createTimeEnd;
    /**
     * 修改用户ID
     */
    private String updateId;

    /**
     * 修改组织ID
     */
    private String updateMaker;

    /**
     * 修改用户名称
     */
    private String updateName;

    /**
     * 更新时间
     */
    private Date updateTime;

    /**
     * 更新时间开始时间
     */
    private Date updateTimeStart;

    /**
     * 更新时间结束时间
     */
    private Date updateTimeEnd;

    /**
     * 删除标记
     */
    private Integer deleteFlag;

    /**
     * 备用字段1
     */
    private String free1;

    /**
     * 备用字段2
     */
    private String free2;

    /**
     * 备用字段3
     */
    private String free3;

    /**
     * 备用字段4
     */
    private String free4;

    /**
     * 备用字段5
     */
    private String free5;

    /**
     * 排序字段
     */
    private String orderBy;

}
