/*
 * Holds the outcome of an operation on a payable order: order and payment identifiers, payment
 * result, merchant and payment institution details, a redirect URL, raw response text and a nested
 * business result object. It extends the platform response base type and adds only plain fields
 * with getters and setters, so callers can fill it in any order and read back exactly what they
 * set. Equality, hashing and the text form all walk the same seventeen declared fields in the same
 * order. That shared order keeps equal objects hashing alike.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public class FscPayableOrderOperRspBO extends PfscExtRspBaseBO {
	/**
	 * Fixed so that serialized instances stay readable after unrelated edits to the class;
	 * changing it makes earlier serialized data fail to load.
	 */
	private static final long serialVersionUID = 7352445031997376701L;

	private String outOrderId;  // 外部应付单id
    
    private String orderId;  // 付款单id
    
    private String payOrderId; // 支付流水号
    
    private String url;  // 跳转url
    
    private String payNotifyTransId; //支付通知交易流水
    
    /**
     * Stored as text with no format checked here, so two timestamps for the same instant written
     * differently compare unequal.
     */
    private String tradeTime; // 交易时间
    
    /**
     * Kept as text, so nothing here rounds or normalises the scale; "10.0" and "10.00" are
     * different values in equals and hashCode.
     */
    private String payFee; // 支付金额
    
    private String merchantId; // 商户号
    
    private String remark; 
    
    /**
     * Stored and compared as a plain string, so two payloads with the same content but different
     * key order or whitespace are not equal.
     */
    private String orderRspData; // json转换成string的字符串
    
    /**
     * Equality and hashing of the whole response delegate to this type's own equals and hashCode,
     * so that type decides whether two nested results match.
     */
    private FscPayableOrderBusiRspParamBO fscPayableOrderBusiRspParamBO;
    
    private String merchantName; // 商户名称
    
    private String paymentInsId; // 支付机构
    
    private String paymentInsName; // 支付机构名称
    
    
    private String payMethod; // 支付方式
    
    private String payMethodName; // 支付方式名称
    
    /**
     * Free text; this class checks no set of allowed values.
     */
    private String dealResult; // 交易结果

	/**
	 * Getters return the stored reference and setters store what they are given, including null,
	 * with no copying or validation.
	 */
	public String getOutOrderId() {
		return outOrderId;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getPayOrderId() {
		return payOrderId;
	}

	public String getUrl() {
		return url;
	}

	public String getPayNotifyTransId() {
		return payNotifyTransId;
	}

	public String getTradeTime() {
		return tradeTime;
	}

	public String getPayFee() {
		return payFee;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public String getRemark() {
		return remark;
	}

	public String getOrderRspData() {
		return orderRspData;
	}

	public FscPayableOrderBusiRspParamBO getFscPayableOrderBusiRspParamBO() {
		return fscPayableOrderBusiRspParamBO;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public String getPaymentInsId() {
		return paymentInsId;
	}

	public String getPaymentInsName() {
		return paymentInsName;
	}

	public String getPayMethod() {
		return payMethod;
	}

	public String getPayMethodName() {
		return payMethodName;
	}

	public String getDealResult() {
		return dealResult;
	}

	public void setOutOrderId(String outOrderId) {
		this.outOrderId = outOrderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setPayOrderId(String payOrderId) {
		this.payOrderId = payOrderId;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setPayNotifyTransId(String payNotifyTransId) {
		this.payNotifyTransId = payNotifyTransId;
	}

	public void setTradeTime(String tradeTime) {
		this.tradeTime = tradeTime;
	}

	public void setPayFee(String payFee) {
		this.payFee = payFee;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setOrderRspData(String orderRspData) {
		this.orderRspData = orderRspData;
	}

	public void setFscPayableOrderBusiRspParamBO(FscPayableOrderBusiRspParamBO fscPayableOrderBusiRspParamBO) {
		this.fscPayableOrderBusiRspParamBO = fscPayableOrderBusiRspParamBO;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public void setPaymentInsId(String paymentInsId) {
		this.paymentInsId = paymentInsId;
	}

	public void setPaymentInsName(String paymentInsName) {
		this.paymentInsName = paymentInsName;
	}

	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}

	public void setPayMethodName(String payMethodName) {
		this.payMethodName = payMethodName;
	}

	public void setDealResult(String dealResult) {
		this.dealResult = dealResult;
	}

	/**
	 * Checks identity, then type, then the other object's canEqual, then each declared field in
	 * declaration order, returning false at the first mismatch; it does not call the superclass
	 * equals, so only fields declared here decide the result.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof FscPayableOrderOperRspBO))
			return false;
		FscPayableOrderOperRspBO other = (FscPayableOrderOperRspBO) o;
		// Asking the other side lets a subclass that narrows canEqual refuse equality in both
		// directions, keeping equals symmetric.
		if (!other.canEqual(this))
			return false;
		// Two nulls match, but null against any value does not, so an unset field and an empty
		// string differ.
		Object this$outOrderId = this.getOutOrderId();
		Object other$outOrderId = other.getOutOrderId();
		if (this$outOrderId == null ? other$outOrderId != null : !this$outOrderId.equals(other$outOrderId))
			return false;
		Object this$orderId = this.getOrderId();
		Object other$orderId = other.getOrderId();
		if (this$orderId == null ? other$orderId != null : !this$orderId.equals(other$orderId))
			return false;
		Object this$payOrderId = this.getPayOrderId();
		Object other$payOrderId = other.getPayOrderId();
		if (this$payOrderId == null ? other$payOrderId != null : !this$payOrderId.equals(other$payOrderId))
			return false;
		Object this$url = this.getUrl();
		Object other$url = other.getUrl();
		if (this$url == null ? other$url != null : !this$url.equals(other$url))
			return false;
		Object this$payNotifyTransId = this.getPayNotifyTransId();
		Object other$payNotifyTransId = other.getPayNotifyTransId();
		if (this$payNotifyTransId == null ? other$payNotifyTransId != null
				: !this$payNotifyTransId.equals(other$payNotifyTransId))
			return false;
		Object this$tradeTime = this.getTradeTime();
		Object other$tradeTime = other.getTradeTime();
		if (this$tradeTime == null ? other$tradeTime != null : !this$tradeTime.equals(other$tradeTime))
			return false;
		Object this$payFee = this.getPayFee();
		Object other$payFee = other.getPayFee();
		if (this$payFee == null ? other$payFee != null : !this$payFee.equals(other$payFee))
			return false;
		Object this$merchantId = this.getMerchantId();
		Object other$merchantId = other.getMerchantId();
		if (this$merchantId == null ? other$merchantId != null : !this$merchantId.equals(other$merchantId))
			return false;
		Object this$remark = this.getRemark();
		Object other$remark = other.getRemark();
		if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark))
			return false;
		Object this$orderRspData = this.getOrderRspData();
		Object other$orderRspData = other.getOrderRspData();
		if (this$orderRspData == null ? other$orderRspData != null : !this$orderRspData.equals(other$orderRspData))
			return false;
		// A null nested object matches only another null; otherwise the nested type's equals is
		// used.
		Object this$fscPayableOrderBusiRspParamBO = this.getFscPayableOrderBusiRspParamBO();
		Object other$fscPayableOrderBusiRspParamBO = other.getFscPayableOrderBusiRspParamBO();
		if (this$fscPayableOrderBusiRspParamBO == null ? other$fscPayableOrderBusiRspParamBO != null
				: !this$fscPayableOrderBusiRspParamBO.equals(other$fscPayableOrderBusiRspParamBO))
			return false;
		Object this$merchantName = this.getMerchantName();
		Object other$merchantName = other.getMerchantName();
		if (this$merchantName == null ? other$merchantName != null : !this$merchantName.equals(other$merchantName))
			return false;
		Object this$paymentInsId = this.getPaymentInsId();
		Object other$paymentInsId = other.getPaymentInsId();
		if (this$paymentInsId == null ? other$paymentInsId != null : !this$paymentInsId.equals(other$paymentInsId))
			return false;
		Object this$paymentInsName = this.getPaymentInsName();
		Object other$paymentInsName = other.getPaymentInsName();
		if (this$paymentInsName == null ? other$paymentInsName != null
				: !this$paymentInsName.equals(other$paymentInsName))
			return false;
		Object this$payMethod = this.getPayMethod();
		Object other$payMethod = other.getPayMethod();
		if (this$payMethod == null ? other$payMethod != null : !this$payMethod.equals(other$payMethod))
			return false;
		Object this$payMethodName = this.getPayMethodName();
		Object other$payMethodName = other.getPayMethodName();
		if (this$payMethodName == null ? other$payMethodName != null : !this$payMethodName.equals(other$payMethodName))
			return false;
		Object this$dealResult = this.getDealResult();
		Object other$dealResult = other.getDealResult();
		if (this$dealResult == null ? other$dealResult != null : !this$dealResult.equals(other$dealResult))
			return false;
		return true;
	}

	/**
	 * Overrides the base type's version and accepts only this class and its subclasses.
	 */
	@Override
	protected boolean canEqual(Object other) {
		return other instanceof FscPayableOrderOperRspBO;
	}

	/**
	 * Starts at 1 and folds each field in as result times 59 plus the field hash, with null
	 * counted as 43, in the same order equals uses; int arithmetic wraps silently on overflow.
	 * Example: with outOrderId null the first step gives 1*59+43=102, and each later field
	 * multiplies that running value by 59 again.
	 */
	@Override
	public int hashCode() {
		int PRIME = 59;
		int result = 1;
		Object $outOrderId = this.getOutOrderId();
		result = result * PRIME + ($outOrderId == null ? 43 : $outOrderId.hashCode());
		Object $orderId = this.getOrderId();
		result = result * PRIME + ($orderId == null ? 43 : $orderId.hashCode());
		Object $payOrderId = this.getPayOrderId();
		result = result * PRIME + ($payOrderId == null ? 43 : $payOrderId.hashCode());
		Object $url = this.getUrl();
		result = result * PRIME + ($url == null ? 43 : $url.hashCode());
		Object $payNotifyTransId = this.getPayNotifyTransId();
		result = result * PRIME + ($payNotifyTransId == null ? 43 : $payNotifyTransId.hashCode());
		Object $tradeTime = this.getTradeTime();
		result = result * PRIME + ($tradeTime == null ? 43 : $tradeTime.hashCode());
		Object $payFee = this.getPayFee();
		result = result * PRIME + ($payFee == null ? 43 : $payFee.hashCode());
		Object $merchantId = this.getMerchantId();
		result = result * PRIME + ($merchantId == null ? 43 : $merchantId.hashCode());
		Object $remark = this.getRemark();
		result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
		Object $orderRspData = this.getOrderRspData();
		result = result * PRIME + ($orderRspData == null ? 43 : $orderRspData.hashCode());
		Object $fscPayableOrderBusiRspParamBO = this.getFscPayableOrderBusiRspParamBO();
		result = result * PRIME + ($fscPayableOrderBusiRspParamBO == null ? 43 : $fscPayableOrderBusiRspParamBO.hashCode());
		Object $merchantName = this.getMerchantName();
		result = result * PRIME + ($merchantName == null ? 43 : $merchantName.hashCode());
		Object $paymentInsId = this.getPaymentInsId();
		result = result * PRIME + ($paymentInsId == null ? 43 : $paymentInsId.hashCode());
		Object $paymentInsName = this.getPaymentInsName();
		result = result * PRIME + ($paymentInsName == null ? 43 : $paymentInsName.hashCode());
		Object $payMethod = this.getPayMethod();
		result = result * PRIME + ($payMethod == null ? 43 : $payMethod.hashCode());
		Object $payMethodName = this.getPayMethodName();
		result = result * PRIME + ($payMethodName == null ? 43 : $payMethodName.hashCode());
		Object $dealResult = this.getDealResult();
		result = result * PRIME + ($dealResult == null ? 43 : $dealResult.hashCode());
		return result;
	}

	/**
	 * Prints every declared field, null as "null" and the nested object through its own toString;
	 * url, payFee and merchant details appear in full wherever this text is logged.
	 */
	@Override
	public String toString() {
		return "FscPayableOrderOperRspBO(outOrderId=" + this.getOutOrderId() + ", orderId=" + this.getOrderId()
				+ ", payOrderId=" + this.getPayOrderId() + ", url=" + this.getUrl() + ", payNotifyTransId="
				+ this.getPayNotifyTransId() + ", tradeTime=" + this.getTradeTime() + ", payFee=" + this.getPayFee()
				+ ", merchantId=" + this.getMerchantId() + ", remark=" + this.getRemark() + ", orderRspData="
				+ this.getOrderRspData() + ", fscPayableOrderBusiRspParamBO=" + this.getFscPayableOrderBusiRspParamBO()
				+ ", merchantName=" + this.getMerchantName() + ", paymentInsId=" + this.getPaymentInsId()
				+ ", paymentInsName=" + this.getPaymentInsName() + ", payMethod=" + this.getPayMethod()
				+ ", payMethodName=" + this.getPayMethodName() + ", dealResult=" + this.getDealResult() + ")";
	}

    
}
