/*
 * Holds the request for submitting an offline payment: the outer voucher number, the payment
 * method, a list of payment items, the uploaded voucher file and its name, the payment request
 * number, a remark and the payee's account details. The account details are the name, number,
 * bank, SWIFT code, IBAN and an Alipay/WeChat flag. The class extends a shared request base class
 * and adds plain getters and setters. Equality, hash code and text form are built over the
 * thirteen fields declared here, each read through its getter. None of them calls the base class's
 * version, so inherited fields take no part.
 */
package com.zenronix.pfscext.api.pay.bo;

import com.zenronix.pfscext.api.busi.bo.ApplyPayBO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

/**
 * @Description 线下支付信息提交服务请求参数
 */
public class PayOfflineSubmitServiceReqBO extends PfscExtReqBaseBO {
	/**
	 * Pins the serialized-form version id instead of letting the JVM compute one from the class
	 * shape, so adding a method does not by itself break deserialization of stored or sent
	 * instances.
	 */
	private static final long serialVersionUID = 3845845787551156899L;

	/** 外部凭证号 */
	private String outOrderId;
	/** 支付方式 */
	private String payMethod;
	/** 支付信息 */
	private List<ApplyPayBO> applyPayBOList;
	/** 线下支付文件 */
	private String payVoucher;
	/** 线下支付文件名称 */
	private String payVoucherName;
	/** 支付申请单号 */
	private String payOrderId;
	/** 备注 */
	private String remark;
	/** 收款账户名称 */
	private String recAcctName;
	/** 收款账户账号 */
	private String receiptAcctNo;
	/** 收款开户行名称 */
	private String openBankName;
	/** 收款SWIFT代码 */
	private String swiftCode;
	/** 收款IBAN */
	private String iban;
	/** 收款支付宝、微信*/
	private String payeeFlag;
	public String getOutOrderId() {
		return outOrderId;
	}
	public String getPayMethod() {
		return payMethod;
	}
	/**
	 * Returns the list held by this object, which is the same reference passed to
	 * setApplyPayBOList. Changes made through either handle show up here and in equals and
	 * hashCode.
	 */
	public List<ApplyPayBO> getApplyPayBOList() {
		return applyPayBOList;
	}
	public String getPayVoucher() {
		return payVoucher;
	}
	public String getPayVoucherName() {
		return payVoucherName;
	}
	public String getPayOrderId() {
		return payOrderId;
	}
	public String getRemark() {
		return remark;
	}
	public String getRecAcctName() {
		return recAcctName;
	}
	public String getReceiptAcctNo() {
		return receiptAcctNo;
	}
	public String getOpenBankName() {
		return openBankName;
	}
	public String getSwiftCode() {
		return swiftCode;
	}
	public String getIban() {
		return iban;
	}
	public String getPayeeFlag() {
		return payeeFlag;
	}
	public void setOutOrderId(final String outOrderId) {
		this.outOrderId = outOrderId;
	}
	public void setPayMethod(final String payMethod) {
		this.payMethod = payMethod;
	}
	/**
	 * Stores the caller's list reference as given. Null is accepted and compares equal only to
	 * another null list.
	 */
	public void setApplyPayBOList(final List<ApplyPayBO> applyPayBOList) {
		this.applyPayBOList = applyPayBOList;
	}
	public void setPayVoucher(final String payVoucher) {
		this.payVoucher = payVoucher;
	}
	public void setPayVoucherName(final String payVoucherName) {
		this.payVoucherName = payVoucherName;
	}
	public void setPayOrderId(final String payOrderId) {
		this.payOrderId = payOrderId;
	}
	public void setRemark(final String remark) {
		this.remark = remark;
	}
	public void setRecAcctName(final String recAcctName) {
		this.recAcctName = recAcctName;
	}
	public void setReceiptAcctNo(final String receiptAcctNo) {
		this.receiptAcctNo = receiptAcctNo;
	}
	public void setOpenBankName(final String openBankName) {
		this.openBankName = openBankName;
	}
	public void setSwiftCode(final String swiftCode) {
		this.swiftCode = swiftCode;
	}
	public void setIban(final String iban) {
		this.iban = iban;
	}
	public void setPayeeFlag(final String payeeFlag) {
		this.payeeFlag = payeeFlag;
	}
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof PayOfflineSubmitServiceReqBO)) return false;
		final PayOfflineSubmitServiceReqBO other = (PayOfflineSubmitServiceReqBO) o;
		// Calling canEqual on the other object keeps a.equals(b) and b.equals(a) in agreement when
		// only one side is a subclass that narrows canEqual.
		if (!other.canEqual((Object) this)) return false;
		final Object this$outOrderId = this.getOutOrderId();
		final Object other$outOrderId = other.getOutOrderId();
		if (this$outOrderId == null ? other$outOrderId != null : !this$outOrderId.equals(other$outOrderId))
			return false;
		final Object this$payMethod = this.getPayMethod();
		final Object other$payMethod = other.getPayMethod();
		if (this$payMethod == null ? other$payMethod != null : !this$payMethod.equals(other$payMethod)) return false;
		final Object this$applyPayBOList = this.getApplyPayBOList();
		final Object other$applyPayBOList = other.getApplyPayBOList();
		// List equality compares size and then each element in order with its own equals. The same
		// payment items in a different order therefore make two requests unequal.
		if (this$applyPayBOList == null ? other$applyPayBOList != null
				: !this$applyPayBOList.equals(other$applyPayBOList))
			return false;
		final Object this$payVoucher = this.getPayVoucher();
		final Object other$payVoucher = other.getPayVoucher();
		if (this$payVoucher == null ? other$payVoucher != null : !this$payVoucher.equals(other$payVoucher))
			return false;
		final Object this$payVoucherName = this.getPayVoucherName();
		final Object other$payVoucherName = other.getPayVoucherName();
		if (this$payVoucherName == null ? other$payVoucherName != null
				: !this$payVoucherName.equals(other$payVoucherName))
			return false;
		final Object this$payOrderId = this.getPayOrderId();
		final Object other$payOrderId = other.getPayOrderId();
		if (this$payOrderId == null ? other$payOrderId != null : !this$payOrderId.equals(other$payOrderId))
			return false;
		final Object this$remark = this.getRemark();
		final Object other$remark = other.getRemark();
		if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
		final Object this$recAcctName = this.getRecAcctName();
		final Object other$recAcctName = other.getRecAcctName();
		if (this$recAcctName == null ? other$recAcctName != null : !this$recAcctName.equals(other$recAcctName))
			return false;
		final Object this$receiptAcctNo = this.getReceiptAcctNo();
		final Object other$receiptAcctNo = other.getReceiptAcctNo();
		if (this$receiptAcctNo == null ? other$receiptAcctNo != null
				: !this$receiptAcctNo.equals(other$receiptAcctNo))
			return false;
		final Object this$openBankName = this.getOpenBankName();
		final Object other$openBankName = other.getOpenBankName();
		if (this$openBankName == null ? other$openBankName != null : !this$openBankName.equals(other$openBankName))
			return false;
		final Object this$swiftCode = this.getSwiftCode();
		final Object other$swiftCode = other.getSwiftCode();
		if (this$swiftCode == null ? other$swiftCode != null : !this$swiftCode.equals(other$swiftCode)) return false;
		final Object this$iban = this.getIban();
		final Object other$iban = other.getIban();
		if (this$iban == null ? other$iban != null : !this$iban.equals(other$iban)) return false;
		final Object this$payeeFlag = this.getPayeeFlag();
		final Object other$payeeFlag = other.getPayeeFlag();
		if (this$payeeFlag == null ? other$payeeFlag != null : !this$payeeFlag.equals(other$payeeFlag)) return false;
		// Reached only when all thirteen fields match, with null matching null.
		return true;
	}
	@Override
	protected boolean canEqual(final Object other) {
		return other instanceof PayOfflineSubmitServiceReqBO;
	}
	@Override
	public int hashCode() {
		// Folds the thirteen field hashes in declaration order as r*59+h, starting from 1 and
		// using 43 for a null field, in int arithmetic that wraps on overflow. It hashes the same
		// fields equals compares, so equal requests get equal hashes.
		final int PRIME = 59;
		int result = 1;
		// Every field is mutable. Changing one after the object is placed in a hash-based set or
		// map leaves it filed under its old hash, and lookups then miss it.
		final Object $outOrderId = this.getOutOrderId();
		result = result * PRIME + ($outOrderId == null ? 43 : $outOrderId.hashCode());
		final Object $payMethod = this.getPayMethod();
		result = result * PRIME + ($payMethod == null ? 43 : $payMethod.hashCode());
		final Object $applyPayBOList = this.getApplyPayBOList();
		// The list's hash comes from List.hashCode, which folds its elements' hashes in order. It
		// changes whenever an item is added, removed or changed.
		result = result * PRIME + ($applyPayBOList == null ? 43 : $applyPayBOList.hashCode());
		final Object $payVoucher = this.getPayVoucher();
		result = result * PRIME + ($payVoucher == null ? 43 : $payVoucher.hashCode());
		final Object $payVoucherName = this.getPayVoucherName();
		result = result * PRIME + ($payVoucherName == null ? 43 : $payVoucherName.hashCode());
		final Object $payOrderId = this.getPayOrderId();
		result = result * PRIME + ($payOrderId == null ? 43 : $payOrderId.hashCode());
		final Object $remark = this.getRemark();
		result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
		final Object $recAcctName = this.getRecAcctName();
		result = result * PRIME + ($recAcctName == null ? 43 : $recAcctName.hashCode());
		final Object $receiptAcctNo = this.getReceiptAcctNo();
		result = result * PRIME + ($receiptAcctNo == null ? 43 : $receiptAcctNo.hashCode());
		final Object $openBankName = this.getOpenBankName();
		result = result * PRIME + ($openBankName == null ? 43 : $openBankName.hashCode());
		final Object $swiftCode = this.getSwiftCode();
		result = result * PRIME + ($swiftCode == null ? 43 : $swiftCode.hashCode());
		final Object $iban = this.getIban();
		result = result * PRIME + ($iban == null ? 43 : $iban.hashCode());
		final Object $payeeFlag = this.getPayeeFlag();
		result = result * PRIME + ($payeeFlag == null ? 43 : $payeeFlag.hashCode());
		return result;
	}
	@Override
	public String toString() {
		// Prints every field in declaration order, the list through its own toString and a null
		// field as the text null. Base-class fields are not included.
		return "PayOfflineSubmitServiceReqBO(outOrderId=" + this.getOutOrderId() + ", payMethod="
				+ this.getPayMethod() + ", applyPayBOList=" + this.getApplyPayBOList() + ", payVoucher="
				+ this.getPayVoucher() + ", payVoucherName=" + this.getPayVoucherName() + ", payOrderId="
				+ this.getPayOrderId() + ", remark=" + this.getRemark() + ", recAcctName=" + this.getRecAcctName()
				+ ", receiptAcctNo=" + this.getReceiptAcctNo() + ", openBankName=" + this.getOpenBankName()
				+ ", swiftCode=" + this.getSwiftCode() + ", iban=" + this.getIban() + ", payeeFlag="
				+ this.getPayeeFlag() + ")";
	}
}
