/*
 * Query request for a fee list, holding optional filters: payment and order status, each both as a
 * single value and as a set, an inquiry number, a pay order number and name, a string order-date
 * range, unit, supplier and operator ids, approval status, fee type, a name filter and a page
 * label. Accessors only store and return values, with no validation or defaults. Which of the
 * overlapping single and set filters applies is left to the code that consumes the request.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.util.Set;

public class PayTradeServiceFeeListReqBO extends PfscExtReqPageBaseBO {	
	/**
	 * Serialization version stamp; changing it breaks reading of instances serialized with the
	 * current value.
	 */
	private static final long serialVersionUID = -4388137067989061451L;
	
	/**
	 * The single-value and Set forms of each status coexist; no code here derives one from the
	 * other or rejects conflicting values.
	 */
	private String paymentStatus;
    private Set<String> paymentStatusSet;
	private String orderStatus;	
	private Set<String> orderStatusSet;
    private String inquiryNo;
    private String payOrderNo;
    /**
     * Kept as raw strings; neither format nor order is checked, so an end date before the begin
     * date is accepted as given.
     */
    private String orderDateBegin;
    private String orderDateEnd;
    private String payPass;
    private String payOrderName;
    /**
     * Long wrappers let null mean unset, which stays distinct from an id of zero.
     */
    private Long operUnitNo;//操作单位编码
    private Long supplierId;//供应商ID
    private Long operator;
    private String approvalStatus;//审核状态
    private String payFeeType;
    private String planUserNameLike;
    private String pageLabelName;
    
    
	/**
	 * Hands back the caller's Set by reference, so modifying a set after passing it in also
	 * changes this request.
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
   
	public Long getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Long supplierId) {
		this.supplierId = supplierId;
	}

	public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getInquiryNo() {
        return inquiryNo;
    }

    public String getPayOrderNo() {
        return payOrderNo;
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

    public String getPayOrderName() {
        return payOrderName;
    }

    public Long getOperUnitNo() {
        return operUnitNo;
    }
    
    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setInquiryNo(String inquiryNo) {
		this.inquiryNo = inquiryNo;
	}

	public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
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

    public void setPayOrderName(String payOrderName) {
        this.payOrderName = payOrderName;
    }

	public void setOperUnitNo(Long operUnitNo) {
		this.operUnitNo = operUnitNo;
	}

	public Long getOperator() {
		return operator;
	}

	public void setOperator(Long operator) {
		this.operator = operator;
	}

	public String getPayFeeType() {
		return payFeeType;
	}

	public void setPayFeeType(String payFeeType) {
		this.payFeeType = payFeeType;
	}

	public String getPlanUserNameLike() {
		return planUserNameLike;
	}

	public void setPlanUserNameLike(String planUserNameLike) {
		this.planUserNameLike = planUserNameLike;
	}

	public String getPageLabelName() {
		return pageLabelName;
	}

	/**
	 * Stores the label unmodified; an empty string stays empty rather than becoming null.
	 */
	public void setPageLabelName(String pageLabelName) {
		this.pageLabelName = pageLabelName;
	}

	@Override
	public String toString() {
		// Covers all seventeen fields of this class in declaration order and omits inherited ones;
		// a null set prints as "null".
		return "PayTradeServiceFeeListReqBO [paymentStatus=" + paymentStatus + ", paymentStatusSet=" + paymentStatusSet
				+ ", orderStatus=" + orderStatus + ", orderStatusSet=" + orderStatusSet + ", inquiryNo=" + inquiryNo
				+ ", payOrderNo=" + payOrderNo + ", orderDateBegin=" + orderDateBegin + ", orderDateEnd=" + orderDateEnd
				+ ", payPass=" + payPass + ", payOrderName=" + payOrderName + ", operUnitNo=" + operUnitNo
				+ ", supplierId=" + supplierId + ", operator=" + operator + ", approvalStatus=" + approvalStatus
				+ ", payFeeType=" + payFeeType + ", planUserNameLike=" + planUserNameLike + ", pageLabelName="
				+ pageLabelName + "]";
	}

	

   
}
