/*
 * Holds the result of a pay application, on top of the fields inherited from PfscExtRspBaseBO. It
 * carries the continue-pay and pay flags, the payment number and method, the list of application
 * details, and company info for the purchasing and supplying sides. Each field is a plain property
 * with no checks.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.aisino.bo.CorpIdInfoBO;
import com.zenronix.pfscext.api.busi.vo.ApplyDetailVO;
import java.util.List;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 申请付款-公共服务
 */
public class BusiApplyPayServiceRspBO extends PfscExtRspBaseBO {
	
	/**
	 * Fixed serial version; changing it breaks deserialization of streams written with the old
	 * value.
	 */
	private static final long serialVersionUID = 7759904075525773412L;

	/**
	 * 继续付款标识
	 */
	private String continuePayFlag;

	/**
	 * 申请明细
	 */
	private List<ApplyDetailVO> applyDetailVOS;

	/**
	 * 付款标识
	 */
	private String payFlag;

	/**
	 * 付款单号
	 */
	private String payNo;

	/**
	 * 采购方企业信息
	 */
	private CorpIdInfoBO purchaseCorpInfo;

	/**
	 * 供应商企业信息
	 */
	private CorpIdInfoBO supplierCorpInfo;

	/**
	 * 付款方式
	 */
	private String payMethod;

	@Override
	public String toString() {
		// Prints none of this class's own fields, only the parent's text followed by the fixed
		// marker, including its trailing space.
		return super.toString() + "BusiApplyPayServiceRspBO{} ";
	}

	public String getContinuePayFlag() {
		return continuePayFlag;
	}

	public void setContinuePayFlag(String continuePayFlag) {
		this.continuePayFlag = continuePayFlag;
	}

	/**
	 * Returns the stored list itself, not a copy, and it may be null.
	 */
	public List<ApplyDetailVO> getApplyDetailVOS() {
		return applyDetailVOS;
	}

	public void setApplyDetailVOS(List<ApplyDetailVO> applyDetailVOS) {
		this.applyDetailVOS = applyDetailVOS;
	}

	public String getPayFlag() {
		return payFlag;
	}

	public void setPayFlag(String payFlag) {
		this.payFlag = payFlag;
	}

	public String getPayNo() {
		return payNo;
	}

	public void setPayNo(String payNo) {
		this.payNo = payNo;
	}

	public CorpIdInfoBO getPurchaseCorpInfo() {
		return purchaseCorpInfo;
	}

	public void setPurchaseCorpInfo(CorpIdInfoBO purchaseCorpInfo) {
		this.purchaseCorpInfo = purchaseCorpInfo;
	}

	public CorpIdInfoBO getSupplierCorpInfo() {
		return supplierCorpInfo;
	}

	public void setSupplierCorpInfo(CorpIdInfoBO supplierCorpInfo) {
		this.supplierCorpInfo = supplierCorpInfo;
	}

	/**
	 * The field is spelled payMethod here, while the request class uses payMathod, so mapping
	 * between the two must name each field.
	 */
	public String getPayMethod() {
		return payMethod;
	}

	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}
}
