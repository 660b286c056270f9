package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;
import java.util.List;

/**
 * Lombok's equals and hashCode compare only the fields declared here, because callSuper is false.
 * Inherited paging fields are ignored, so two requests that differ only in page settings compare
 * equal and hash alike.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class BusiTranSportInvoiceReqBO extends PfscExtReqPageBaseBO {

	/**
	 * Keep this value fixed so serialized requests stay readable after fields are added. Changing
	 * it makes data serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = -1722454192175546L;

	// 运输票据ID
	private Long transInvoiceId;

	// 运输票据ID集合
	private List<Long> transInvoiceIds;

	// 机构ID
	private String tvOrgId;

	// 机构名称
	private String tvOrgName;

	// 发票种类
	private String invoiceClass;

	// 发票种类名称
	private String invoiceClassName;

	// 票据类型
	private Integer invoiceType;

	// 发票编号
	private String invoiceNo;

	// 发票代码
	private String invoiceCode;

	// 开票日期
	private Date invoiceDate;

	// 签收日期
	private Date signDate;

	// 采购用户ID
	private Long purchaseId;

	// 采购用户名称
	private String purchaseName;

	// 采购用户部门ID
	private String purchaseDepartmentId;

	// 采购用户部门名称
	private String purchaseDepartmentName;

	// 交易类型
	private String transType;

	// 交易类型名称
	private String transTypeName;

	// 收款单位ID
	private String supplierId;

	// 收款单位名称
	private String supplierName;

	// 付款单位ID
	private String payUnitId;

	// 付款单位名称
	private String payUnitName;

	// 票据单位ID
	private String billSupplierId;

	// 票据单位名称
	private String billSupplierName;

	// 原煤单位ID
	private String coalSupplierId;

	// 原煤单位代码
	private String coalSupplierCode;

	// 原煤单位名称
	private String coalSupplierName;

	// 进货销售路径
	private String purchasingSalePath;

	// 进货销售路径名称
	private String purchasingSalePathName;

	// 矿点代码
	private String miningPointCode;

	// 矿点名称
	private String miningPoint;

	// 总金额
	private Long totalMoney;

	// 付款计税分类代码
	private String payTaxCategoryCode;

	// 付款计税分类名称
	private String payTaxCategoryName;

	// 结算方式
	private String settMethod;

	// 结算方式名称
	private String settMethodName;

	// 合同款项类型
	private String contractPaymentType;

	// 合同款项类型名称
	private String contractPaymentTypeName;

	// 进项税类型
	private String nputTaxType;

	// 发票总张数
	private Integer invoiceNum;

	// 创建人ID
	private Long createUserId;

	// 创建人名称
	private String createUserName;

	// 创建时间
	private Date createTime;

	// 发票状态
	private String invoiceState;

	// 审核时间
	private Date auditTime;

	// 审核失败原因
	private String auditFailReason;

	// 备注
	private String remarks;

	// 创建时间起
	private Date createTimeStart;

	// 创建时间止
	private Date createTimeEnd;
}
