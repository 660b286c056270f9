/*
 * Holds the first part of an invoice-application detail query result. It carries the header data
 * of one application: amount, order count, applying unit, invoice title and tax data, bank and
 * mailing details, result and status. Alongside that sits the paged list of OrderInfoVO rows kept
 * by the generic base class. Callers fill it through the setters and read it through the getters,
 * and no method here checks, converts or derives a value. Equality, hashing and the text form are
 * all built from the same twenty fields declared here, in the same order, and none of them
 * consults state held by the base class.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.OrderInfoVO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 零星货款开票申请详情查询BO--第一部分开票申请单信息
 *
 */
public class BusiQryNtfDetailPart1RspBO extends PfscExtRspPageBaseBO<OrderInfoVO> {

	/**
	 * Fixed so that serialized instances stay readable while the declared fields keep their types.
	 * Changing it makes instances serialized before the change fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private String notificationNo; // 开票申请单号
	/**
	 * The getter and setter pass the Date reference itself. A change made through that reference
	 * shows up in this object, and in what equals and hashCode return afterwards.
	 */
	private Date applyDate; // 申请日期
	/**
	 * BigDecimal equality includes scale, so an amount of 100.0 and one of 100.00 make two
	 * otherwise identical responses unequal in equals. They also usually hash differently.
	 */
	private BigDecimal applyAmt; // 申请金额
	private Integer orderNum; // 订单数量
	private Long applyBranch; // 申请单位ID
	private String applyBranchName; // 申请单位名称
	private String invoiceTitle; // 发票抬头
	/**
	 * Nothing here keeps invoiceType and invoiceTypeStr in step, so whoever fills the response
	 * must set both. The same applies to applyBranch and applyBranchName.
	 */
	private Integer invoiceType; // 发票类型
	private String invoiceTypeStr; // 发票类型描述
	private String taxId; // 纳税人识别号
	private String companyAddr; // 单位地址
	private String phone; // 电话号码
	private String openBankName; // 开户银行
	private String bankAcctNo; // 银行账号
	private String mailAddr; // 邮寄地址
	private String mailReciever; // 邮寄收件人
	private String mailPhone; // 邮寄收件人电话
	private String invoiceResult; // 开票结果
	private String invoiceStatus; // 开票申请单据状态

	//附件
	private String accessories;

	public String getNotificationNo() {
		return notificationNo;
	}

	public Date getApplyDate() {
		return applyDate;
	}

	public BigDecimal getApplyAmt() {
		return applyAmt;
	}

	public Integer getOrderNum() {
		return orderNum;
	}

	public Long getApplyBranch() {
		return applyBranch;
	}

	public String getApplyBranchName() {
		return applyBranchName;
	}

	public String getInvoiceTitle() {
		return invoiceTitle;
	}

	public Integer getInvoiceType() {
		return invoiceType;
	}

	public String getInvoiceTypeStr() {
		return invoiceTypeStr;
	}

	public String getTaxId() {
		return taxId;
	}

	public String getCompanyAddr() {
		return companyAddr;
	}

	public String getPhone() {
		return phone;
	}

	public String getOpenBankName() {
		return openBankName;
	}

	public String getBankAcctNo() {
		return bankAcctNo;
	}

	public String getMailAddr() {
		return mailAddr;
	}

	public String getMailReciever() {
		return mailReciever;
	}

	public String getMailPhone() {
		return mailPhone;
	}

	public String getInvoiceResult() {
		return invoiceResult;
	}

	public String getInvoiceStatus() {
		return invoiceStatus;
	}

	public String getAccessories() {
		return accessories;
	}

	public void setNotificationNo(final String notificationNo) {
		this.notificationNo = notificationNo;
	}

	public void setApplyDate(final Date applyDate) {
		this.applyDate = applyDate;
	}

	/**
	 * Stores the value exactly as given, with no rounding or rescaling, so the scale chosen by the
	 * caller is the scale that equals later compares.
	 */
	public void setApplyAmt(final BigDecimal applyAmt) {
		this.applyAmt = applyAmt;
	}

	public void setOrderNum(final Integer orderNum) {
		this.orderNum = orderNum;
	}

	public void setApplyBranch(final Long applyBranch) {
		this.applyBranch = applyBranch;
	}

	public void setApplyBranchName(final String applyBranchName) {
		this.applyBranchName = applyBranchName;
	}

	public void setInvoiceTitle(final String invoiceTitle) {
		this.invoiceTitle = invoiceTitle;
	}

	public void setInvoiceType(final Integer invoiceType) {
		this.invoiceType = invoiceType;
	}

	public void setInvoiceTypeStr(final String invoiceTypeStr) {
		this.invoiceTypeStr = invoiceTypeStr;
	}

	public void setTaxId(final String taxId) {
		this.taxId = taxId;
	}

	public void setCompanyAddr(final String companyAddr) {
		this.companyAddr = companyAddr;
	}

	public void setPhone(final String phone) {
		this.phone = phone;
	}

	public void setOpenBankName(final String openBankName) {
		this.openBankName = openBankName;
	}

	public void setBankAcctNo(final String bankAcctNo) {
		this.bankAcctNo = bankAcctNo;
	}

	public void setMailAddr(final String mailAddr) {
		this.mailAddr = mailAddr;
	}

	public void setMailReciever(final String mailReciever) {
		this.mailReciever = mailReciever;
	}

	public void setMailPhone(final String mailPhone) {
		this.mailPhone = mailPhone;
	}

	public void setInvoiceResult(final String invoiceResult) {
		this.invoiceResult = invoiceResult;
	}

	public void setInvoiceStatus(final String invoiceStatus) {
		this.invoiceStatus = invoiceStatus;
	}

	public void setAccessories(final String accessories) {
		this.accessories = accessories;
	}

	/**
	 * Compares field by field in declaration order and returns false at the first pair that
	 * differs. Two nulls count as equal, and a null never equals a non-null value.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		// instanceof is false for null, so equals(null) returns false here without touching any
		// field.
		if (!(o instanceof BusiQryNtfDetailPart1RspBO)) {
			return false;
		}
		final BusiQryNtfDetailPart1RspBO other = (BusiQryNtfDetailPart1RspBO) o;
		// Asks the other object whether it accepts this one, so a subclass that overrides canEqual
		// can refuse equality in both directions. Without this step, a.equals(b) and b.equals(a)
		// could disagree.
		if (!other.canEqual(this)) {
			return false;
		}
		final Object this$notificationNo = this.getNotificationNo();
		final Object other$notificationNo = other.getNotificationNo();
		// If this side is null, the pair matches only when the other side is null too; otherwise
		// the value's own equals decides. Each later field repeats this pattern.
		if (this$notificationNo == null ? other$notificationNo != null
				: !this$notificationNo.equals(other$notificationNo)) {
			return false;
		}
		final Object this$applyDate = this.getApplyDate();
		final Object other$applyDate = other.getApplyDate();
		if (this$applyDate == null ? other$applyDate != null : !this$applyDate.equals(other$applyDate)) {
			return false;
		}
		final Object this$applyAmt = this.getApplyAmt();
		final Object other$applyAmt = other.getApplyAmt();
		// For example, applyAmt 5.0 on one side and 5.00 on the other fails this check even though
		// the numbers are the same.
		if (this$applyAmt == null ? other$applyAmt != null : !this$applyAmt.equals(other$applyAmt)) {
			return false;
		}
		final Object this$orderNum = this.getOrderNum();
		final Object other$orderNum = other.getOrderNum();
		if (this$orderNum == null ? other$orderNum != null : !this$orderNum.equals(other$orderNum)) {
			return false;
		}
		final Object this$applyBranch = this.getApplyBranch();
		final Object other$applyBranch = other.getApplyBranch();
		if (this$applyBranch == null ? other$applyBranch != null : !this$applyBranch.equals(other$applyBranch)) {
			return false;
		}
		final Object this$applyBranchName = this.getApplyBranchName();
		final Object other$applyBranchName = other.getApplyBranchName();
		if (this$applyBranchName == null ? other$applyBranchName != null
				: !this$applyBranchName.equals(other$applyBranchName)) {
			return false;
		}
		final Object this$invoiceTitle = this.getInvoiceTitle();
		final Object other$invoiceTitle = other.getInvoiceTitle();
		if (this$invoiceTitle == null ? other$invoiceTitle != null : !this$invoiceTitle.equals(other$invoiceTitle)) {
			return false;
		}
		final Object this$invoiceType = this.getInvoiceType();
		final Object other$invoiceType = other.getInvoiceType();
		if (this$invoiceType == null ? other$invoiceType != null : !this$invoiceType.equals(other$invoiceType)) {
			return false;
		}
		final Object this$invoiceTypeStr = this.getInvoiceTypeStr();
		final Object other$invoiceTypeStr = other.getInvoiceTypeStr();
		if (this$invoiceTypeStr == null ? other$invoiceTypeStr != null
				: !this$invoiceTypeStr.equals(other$invoiceTypeStr)) {
			return false;
		}
		final Object this$taxId = this.getTaxId();
		final Object other$taxId = other.getTaxId();
		if (this$taxId == null ? other$taxId != null : !this$taxId.equals(other$taxId)) {
			return false;
		}
		final Object this$companyAddr = this.getCompanyAddr();
		final Object other$companyAddr = other.getCompanyAddr();
		if (this$companyAddr == null ? other$companyAddr != null : !this$companyAddr.equals(other$companyAddr)) {
			return false;
		}
		final Object this$phone = this.getPhone();
		final Object other$phone = other.getPhone();
		if (this$phone == null ? other$phone != null : !this$phone.equals(other$phone)) {
			return false;
		}
		final Object this$openBankName = this.getOpenBankName();
		final Object other$openBankName = other.getOpenBankName();
		if (this$openBankName == null ? other$openBankName != null : !this$openBankName.equals(other$openBankName)) {
			return false;
		}
		final Object this$bankAcctNo = this.getBankAcctNo();
		final Object other$bankAcctNo = other.getBankAcctNo();
		if (this$bankAcctNo == null ? other$bankAcctNo != null : !this$bankAcctNo.equals(other$bankAcctNo)) {
			return false;
		}
		final Object this$mailAddr = this.getMailAddr();
		final Object other$mailAddr = other.getMailAddr();
		if (this$mailAddr == null ? other$mailAddr != null : !this$mailAddr.equals(other$mailAddr)) {
			return false;
		}
		final Object this$mailReciever = this.getMailReciever();
		final Object other$mailReciever = other.getMailReciever();
		if (this$mailReciever == null ? other$mailReciever != null : !this$mailReciever.equals(other$mailReciever)) {
			return false;
		}
		final Object this$mailPhone = this.getMailPhone();
		final Object other$mailPhone = other.getMailPhone();
		if (this$mailPhone == null ? other$mailPhone != null : !this$mailPhone.equals(other$mailPhone)) {
			return false;
		}
		final Object this$invoiceResult = this.getInvoiceResult();
		final Object other$invoiceResult = other.getInvoiceResult();
		if (this$invoiceResult == null ? other$invoiceResult != null
				: !this$invoiceResult.equals(other$invoiceResult)) {
			return false;
		}
		final Object this$invoiceStatus = this.getInvoiceStatus();
		final Object other$invoiceStatus = other.getInvoiceStatus();
		if (this$invoiceStatus == null ? other$invoiceStatus != null
				: !this$invoiceStatus.equals(other$invoiceStatus)) {
			return false;
		}
		final Object this$accessories = this.getAccessories();
		final Object other$accessories = other.getAccessories();
		if (this$accessories == null ? other$accessories != null : !this$accessories.equals(other$accessories)) {
			return false;
		}
		// Reaching here means all twenty field pairs matched.
		return true;
	}

	/**
	 * Any instance of this class or a subclass is accepted unless the subclass overrides this
	 * method. equals relies on it to keep the comparison symmetric.
	 */
	@Override
	protected boolean canEqual(final Object other) {
		return other instanceof BusiQryNtfDetailPart1RspBO;
	}

	@Override
	public int hashCode() {
		// Folds each field into the result as result * 59 + fieldHash, using 43 for a null field.
		// With every field null, the first step gives 1 * 59 + 43 = 102 and the second gives 102 *
		// 59 + 43 = 6061. The walk covers the same fields as equals, so equal objects always hash
		// alike.
		final int PRIME = 59;
		int result = 1;
		final Object $notificationNo = this.getNotificationNo();
		// 43 stands in for a null field, so a null field and a field whose own hash is 43 add the
		// same amount at this position.
		result = result * PRIME + ($notificationNo == null ? 43 : $notificationNo.hashCode());
		final Object $applyDate = this.getApplyDate();
		result = result * PRIME + ($applyDate == null ? 43 : $applyDate.hashCode());
		final Object $applyAmt = this.getApplyAmt();
		result = result * PRIME + ($applyAmt == null ? 43 : $applyAmt.hashCode());
		final Object $orderNum = this.getOrderNum();
		result = result * PRIME + ($orderNum == null ? 43 : $orderNum.hashCode());
		final Object $applyBranch = this.getApplyBranch();
		result = result * PRIME + ($applyBranch == null ? 43 : $applyBranch.hashCode());
		final Object $applyBranchName = this.getApplyBranchName();
		result = result * PRIME + ($applyBranchName == null ? 43 : $applyBranchName.hashCode());
		final Object $invoiceTitle = this.getInvoiceTitle();
		result = result * PRIME + ($invoiceTitle == null ? 43 : $invoiceTitle.hashCode());
		final Object $invoiceType = this.getInvoiceType();
		result = result * PRIME + ($invoiceType == null ? 43 : $invoiceType.hashCode());
		final Object $invoiceTypeStr = this.getInvoiceTypeStr();
		result = result * PRIME + ($invoiceTypeStr == null ? 43 : $invoiceTypeStr.hashCode());
		final Object $taxId = this.getTaxId();
		result = result * PRIME + ($taxId == null ? 43 : $taxId.hashCode());
		final Object $companyAddr = this.getCompanyAddr();
		result = result * PRIME + ($companyAddr == null ? 43 : $companyAddr.hashCode());
		final Object $phone = this.getPhone();
		result = result * PRIME + ($phone == null ? 43 : $phone.hashCode());
		final Object $openBankName = this.getOpenBankName();
		result = result * PRIME + ($openBankName == null ? 43 : $openBankName.hashCode());
		final Object $bankAcctNo = this.getBankAcctNo();
		result = result * PRIME + ($bankAcctNo == null ? 43 : $bankAcctNo.hashCode());
		final Object $mailAddr = this.getMailAddr();
		result = result * PRIME + ($mailAddr == null ? 43 : $mailAddr.hashCode());
		final Object $mailReciever = this.getMailReciever();
		result = result * PRIME + ($mailReciever == null ? 43 : $mailReciever.hashCode());
		final Object $mailPhone = this.getMailPhone();
		result = result * PRIME + ($mailPhone == null ? 43 : $mailPhone.hashCode());
		final Object $invoiceResult = this.getInvoiceResult();
		result = result * PRIME + ($invoiceResult == null ? 43 : $invoiceResult.hashCode());
		final Object $invoiceStatus = this.getInvoiceStatus();
		result = result * PRIME + ($invoiceStatus == null ? 43 : $invoiceStatus.hashCode());
		final Object $accessories = this.getAccessories();
		result = result * PRIME + ($accessories == null ? 43 : $accessories.hashCode());
		// The int arithmetic wraps silently on overflow across twenty steps, so the result can be
		// any int, including a negative one.
		return result;
	}

	@Override
	public String toString() {
		// Null fields print as "null". The date uses Date's default text form and the amount uses
		// BigDecimal's text form, so the scale shows, as in 5.00.
		return "BusiQryNtfDetailPart1RspBO(notificationNo=" + this.getNotificationNo() + ", applyDate="
				+ this.getApplyDate() + ", applyAmt=" + this.getApplyAmt() + ", orderNum=" + this.getOrderNum()
				+ ", applyBranch=" + this.getApplyBranch() + ", applyBranchName=" + this.getApplyBranchName()
				+ ", invoiceTitle=" + this.getInvoiceTitle() + ", invoiceType=" + this.getInvoiceType()
				+ ", invoiceTypeStr=" + this.getInvoiceTypeStr() + ", taxId=" + this.getTaxId() + ", companyAddr="
				+ this.getCompanyAddr() + ", phone=" + this.getPhone() + ", openBankName=" + this.getOpenBankName()
				+ ", bankAcctNo=" + this.getBankAcctNo() + ", mailAddr=" + this.getMailAddr() + ", mailReciever="
				+ this.getMailReciever() + ", mailPhone=" + this.getMailPhone() + ", invoiceResult="
				+ this.getInvoiceResult() + ", invoiceStatus=" + this.getInvoiceStatus() + ", accessories="
				+ this.getAccessories() + ")";
	}
}
