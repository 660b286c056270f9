/*
 * Holds the input for one save of a payment application as plain fields with no logic of its own.
 * The header is flat: only paymentApplyId is a Long, the two amounts are BigDecimal, and dates
 * such as applyDate, preparationTime and paymentTime are Strings, so no date format is checked
 * here. Five lists carry the child data: attachments and line items to save, plus id lists naming
 * attachments and items to remove, so one request can both add and drop children.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from these fields. With
 * callSuper set, equality also takes in the state inherited from the base class, so two requests
 * with identical fields here but different base data are unequal. List fields compare by element
 * content.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BusiSavePaymentApplyInfoReqBO extends PfscExtReqBaseBO {

	/**
	 * Fixed version id for Java serialization; keeping it unchanged when fields are added lets
	 * instances serialized earlier still load.
	 */
	private static final long serialVersionUID = 1678686539756382684L;

	//支付申请单id
    private Long paymentApplyId;

	//操作类型
	private String operationType;

	//支付申请单编码
	private String paymentApplyNo;

	//支付申请事项类型
    private String paymentApplyType;

	//支付计划关联主键
	private String paymentApplyPlanPrimaryKey;

	//合同信息关联主键
	private String paymentApplyContractPrimaryKey;

	//申请单位id
	private String paymentApplyOrgId;

	//申请单位编码
	private String paymentApplyOrgCode;

	//申请单位名称
	private String paymentApplyOrgName;

	//交易类型编码
	private String transactionTypeCode;

	//交易类型名称
	private String transactionTypeName;

	//业务流程编码
	private String businessProcessCode;

	//业务流程名称
	private String businessProcessName;

	//付款财务组织id
	private String paymentFinancialOrgId;

	//付款财务组织编码
	private String paymentFinancialOrgCode;

	//付款财务组织名称
	private String paymentFinancialOrgName;

	//申请日期
	private String applyDate;

	//供应商id
	private String supplierId;

	//供应商信用代码
	private String supplierCreditNo;

	//供应商名称
	private String supplierName;

	//收款单位id
	private String payeeOrgId;

	//收款单位信用代码
	private String payeeOrgCreditNo;

	//收款单位名称
	private String payeeOrgName;

	//收款银行账户id
	private String receivingBankAccountId;

	//收款银行账户名称
	private String receivingBankAccountName;

	//收款银行账户号码
	private String receivingBankAccount;

	//收款银行账户大行行号
	private String receivingBankNo;

	//收款银行账户联行行号
	private String receivingBankLineNo;

	//合同付款方式编码
	private String contractPaymentMethodId;

	//合同付款方式名称
	private String contractPaymentMethodName;

	//资金性质
	private String fundTypeId;

	//资金性质名称
	private String fundTypeName;

	//合同编号
	private String contractNo;

	//合同名称
	private String contractName;

	//初始化合同id
	private String initialContractNoId;

	//初始化合同编号
	private String initialContractNoName;

	//经办部门的id
	private String handlingDepartmentId;

	//经办部门
	private String handlingDepartmentName;

	//经办人的id
	private String handlingPersonId;

	//经办人名称
	private String handlingPersonName;

	//总已申请付款金额(应付款金额)
	private BigDecimal totalAppliedPaymentAmount;

	//总已申请付款金额大写
	private String totalAppliedPaymentAmountInWords;

	//合同期末欠款额
	private BigDecimal arrears;

	//是否预付
	private String advancePaymentFlag;

	//编制时间
	private String preparationTime;

	//实际付款日(到账时间)
	private String paymentTime;

	//明细说明
	private String detailedDescription;

	//备注
	private String remark;

	//币种编号
	private String moneyTypeCode;

	//币种名称
	private String moneyTypeName;

	//支付申请单附件信息
	private List<BusiSaveAttachmentInfoBO> attachmentInfos;

	//附件id列表
	private List<String> attachmentInfoIds;

	//待删除的附件id列表
	private List<String> attachmentInfoDeleteIds;


	//支付申请单明细
    private List<BusiSavePaymentApplyInfoItemBO> paymentApplyInfoItems;

	//待删除的明细id列表
    private List<String> paymentApplyInfoItemDeleteIds;

}
