/*
 * Query request for a fee list, carrying optional filters: payment and order status, each as a
 * single value and as a set, an inquiry number, an order-date range kept as strings, and unit,
 * supplier, approval and invoice-urging filters. Getters and setters only store and return values.
 * Which filters are applied, and how each single status relates to its set, is decided by the code
 * that reads this object.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.util.Set;

public class PayPlatfUseFeeListReqBO extends PfscExtReqPageBaseBO {	
	private static final long serialVersionUID = 1028839681867358636L;
	
	/**
	 * Both a single paymentStatus and a paymentStatusSet are held; nothing here keeps them
	 * consistent, so callers may set either one or both.
	 */
	private String paymentStatus;
	private Set<String> paymentStatusSet;
    private String orderStatus;
    private Set<String> orderStatusSet;   
    private String inquiryNo;
    /**
     * Date bounds are plain strings with no parsing or format check here, so a malformed value
     * passes through unchanged.
     */
    private String orderDateBegin;
    private String orderDateEnd;
    private String payPass;
    private String materialsClass;
    /**
     * Boxed Long so an unset operating unit or supplier stays null instead of defaulting to zero.
     */
    private Long operUnitNo;//操作单位编码
    private Long supplierId;//供应商ID
    private String approvalStatus;//审核状态
    private String urgedInvoice;//催发票状态
    /**
     * Returns the stored Set itself, not a copy, so changes made through it affect this request.
     */
    public Set<String> getOrderStatusSet() {
		return orderStatusSet;
	}

	public void setOrderStatusSet(Set<String> orderStatusSet) {
		this.orderStatusSet = orderStatusSet;
	}

	public Set<String> getPaymentStatusSet() {
		return paymentStatusSet;
	}

	public void setPaymentStatusSet(Set<String> paymentStatusSet) {
		this.paymentStatusSet = paymentStatusSet;
	}

	public String getApprovalStatus() {
		return approvalStatus;
	}

	public void setApprovalStatus(String approvalStatus) {
		this.approvalStatus = approvalStatus;
	}

	public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderDateBegin() {
        return orderDateBegin;
    }

    public String getOrderDateEnd() {
        return orderDateEnd;
    }

    public String getPayPass() {
        return payPass;
    }

	public String getMaterialsClass() {
		return materialsClass;
	}

	public Long getOperUnitNo() {
		return operUnitNo;
	}

	public Long getSupplierId() {
		return supplierId;
	}

	
	public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

  
    public void setOrderDateBegin(String orderDateBegin) {
        this.orderDateBegin = orderDateBegin;
    }

    public void setOrderDateEnd(String orderDateEnd) {
        this.orderDateEnd = orderDateEnd;
    }

    public void setPayPass(String payPass) {
        this.payPass = payPass;
    }

	public void setMaterialsClass(String materialsClass) {
		this.materialsClass = materialsClass;
	}

	public void setOperUnitNo(Long operUnitNo) {
		this.operUnitNo = operUnitNo;
	}

	public void setSupplierId(Long supplierId) {
		this.supplierId = supplierId;
	}

	public String getInquiryNo() {
		return inquiryNo;
	}

	public void setInquiryNo(String inquiryNo) {
		this.inquiryNo = inquiryNo;
	}

	public String getUrgedInvoice() {
		return urgedInvoice;
	}

	public void setUrgedInvoice(String urgedInvoice) {
		this.urgedInvoice = urgedInvoice;
	}

	@Override
	public String toString() {
		// Lists all thirteen fields of this class, with the sets printed through their own
		// toString; inherited fields are left out.
		return "PayPlatfUseFeeListReqBO [paymentStatus=" + paymentStatus + ", paymentStatusSet=" + paymentStatusSet
				+ ", orderStatus=" + orderStatus + ", orderStatusSet=" + orderStatusSet + ", inquiryNo=" + inquiryNo
				+ ", orderDateBegin=" + orderDateBegin + ", orderDateEnd=" + orderDateEnd + ", payPass=" + payPass
				+ ", materialsClass=" + materialsClass + ", operUnitNo=" + operUnitNo + ", supplierId=" + supplierId
				+ ", approvalStatus=" + approvalStatus + ", urgedInvoice=" + urgedInvoice + "]";
	}

	
}
