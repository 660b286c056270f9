/*
 * Carries one payable record as a serializable bean, with coded fields such as source, payType and
 * payableStatus, amount fields, and a block of text fields filled separately. Each field is
 * reached only through its own getter and setter, and no setter touches any other field, so a
 * caller that changes one value must update related ones itself. The only logic is in getOrderBy,
 * which normalises the sort text, and toString, which prints every instance field including the
 * raw orderBy.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Implements Serializable directly with no base class, so each field must itself be serializable;
 * String, Long, BigDecimal and Date all are.
 */
public class PayableDetailBO implements Serializable{
	/**
	 * Java serialization compares this value with the one in the stream, so changing it makes
	 * previously serialized PayableDetailBO data fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 7068743318047401778L;
	
	/** 订单编号*/
    private String payableNo;
    /** 操作员ID*/
    private Long operatorId;
    /** 单据编号*/
    private String notificationNo;
    /** 单据来源 {@link PayConstant.Source} */
    private String source;
    /**供应商ID*/
    private Long supplierId;
    /**应付款总金额 */
    private BigDecimal payableAmt;
    /**已付款金额*/
    private BigDecimal paidAmt;
    /**待付款金额*/
    private BigDecimal pendingAmt;
    /**付款日期*/
    private Date paidDate;
    /** 应付账款状态 {@link PayConstant.payStatus}*/
    private String payableStatus;
    /**归属专业公司id**/
    private Long professionalDepartId;
    /**归属专业公司**/
    private String professionalDepartDescr;
    /**服务部门ID**/
    private Long serviceDepartId;
    /**服务部门**/
    private String serviceDepartDescr;
    /**单据编号**/
    private String purchaseOrderCode;
    /**单据名称**/
    private String purchaseOrderName;
    /**计划协议编号**/
    private String plaAgreementCode;
    /** 验收单ID*/
    private Long inspectionId;
    /** 支付中的单据号(就是出账单号)*/
    private String orderId;
    /** 支付类型*/
    private String payType;
    /**需冲销金额**/
    private BigDecimal needAgainstAmt;
    /**创建日期**/
    private Date createDate;
    /**
     * Sort text is kept exactly as set; only getOrderBy trims it, so toString and direct field
     * reads see the untrimmed value.
     */
    private String orderBy;

    /****************附加属性****************/
    private String sourceStr;
    /**
     * Like sourceStr above, these text fields are independent of the coded fields: setting source,
     * supplierId, payableStatus, operatorId or payType fills none of sourceStr, supplierStr,
     * payableStatusStr, operatorStr or payTypeStr, so each pair can disagree.
     */
    private String supplierStr;
    /**
     * The explicit null equals the default a String field gets anyway, so dropping the initializer
     * would change nothing.
     */
    private String payableStatusStr = null;
    private String operatorStr;
    private String payTypeStr;
    /**
     * A separately stored amount; nothing here derives it from payableAmt, paidAmt or pendingAmt.
     */
    private BigDecimal payingAmt;
    /** 全部已申请提交的标志 {@link PayConstant.yesOrNo} */
    private String allInPaying;
    /**付款方式*/
    private String payTypeName;
    /**归属分公司*/
    private String branchCompanyName;
    /**待收金额*/
    private String toReceiveAmt;
    /**已收金额*/
    private String receivedAmt;
    /**收款备注*/
    private String receiveRemark;

	public String getPayableNo() {
		return payableNo;
	}
	public void setPayableNo(String payableNo) {
		this.payableNo = payableNo == null ? null : payableNo;
	}
	public Long getOperatorId() {
		return operatorId;
	}
	public void setOperatorId(Long operatorId) {
		this.operatorId = operatorId;
	}
	public String getNotificationNo() {
		return notificationNo;
	}
	public void setNotificationNo(String notificationNo) {
		this.notificationNo = notificationNo == null ? null : notificationNo;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source == null ? null : source;
	}
	public Long getSupplierId() {
		return supplierId;
	}
	public void setSupplierId(Long supplierId) {
		this.supplierId = supplierId;
	}
	public BigDecimal getPayableAmt() {
		return payableAmt;
	}
	/**
	 * BigDecimal is immutable, so the reference kept here cannot be changed through the caller's
	 * copy.
	 */
	public void setPayableAmt(BigDecimal payableAmt) {
		this.payableAmt = payableAmt;
	}
	public BigDecimal getPaidAmt() {
		return paidAmt;
	}
	/**
	 * Only paidAmt changes. With payableAmt 100, paidAmt 30 and pendingAmt 70, setting paidAmt to
	 * 40 leaves pendingAmt at 70 until setPendingAmt is called too.
	 */
	public void setPaidAmt(BigDecimal paidAmt) {
		this.paidAmt = paidAmt;
	}
	public BigDecimal getPendingAmt() {
		return pendingAmt;
	}
	/**
	 * Stored as given, with no check against payableAmt minus paidAmt, so a negative or oversized
	 * value is accepted.
	 */
	public void setPendingAmt(BigDecimal pendingAmt) {
		this.pendingAmt = pendingAmt;
	}
	/**
	 * Returns the stored Date itself, not a copy; Date is mutable, so calling setTime on the
	 * result changes this bean.
	 */
	public Date getPaidDate() {
		return paidDate;
	}
	public void setPaidDate(Date paidDate) {
		this.paidDate = paidDate;
	}
	public String getPayableStatus() {
		return payableStatus;
	}
	/**
	 * The status code is stored as plain text with no check against any list of allowed codes.
	 */
	public void setPayableStatus(String payableStatus) {
		this.payableStatus = payableStatus;
	}

    /**
     * Never returns null. A null field yields "" and any other value is trimmed, so "  createDate
     * desc " comes back as "createDate desc" and "   " as "", letting callers test isEmpty()
     * without a null check.
     */
    public String getOrderBy() {
        return orderBy == null ? "" : orderBy.trim();
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }
    public BigDecimal getPayingAmt() {
        return payingAmt;
    }

    public void setPayingAmt(BigDecimal payingAmt) {
        this.payingAmt = payingAmt;
    }

    public String getPayableStatusStr() {
        return payableStatusStr;
    }

    public void setPayableStatusStr(String payableStatusStr) {
        this.payableStatusStr = payableStatusStr;
    }

    public String getSourceStr() {
        return sourceStr;
    }

    public void setSourceStr(String sourceStr) {
        this.sourceStr = sourceStr;
    }

    public String getSupplierStr() {
        return supplierStr;
    }

    public void setSupplierStr(String supplierStr) {
        this.supplierStr = supplierStr;
    }

    public String getOperatorStr() {
        return operatorStr;
    }

    public void setOperatorStr(String operatorStr) {
        this.operatorStr = operatorStr;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public BigDecimal getNeedAgainstAmt() {
        return needAgainstAmt;
    }

    public void setNeedAgainstAmt(BigDecimal needAgainstAmt) {
        this.needAgainstAmt = needAgainstAmt;
    }

    /**
     * As with paidDate, the Date object is handed out as stored, so changes to it reach this bean.
     */
    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getPayTypeStr() {
        return payTypeStr;
    }

    public void setPayTypeStr(String payTypeStr) {
        this.payTypeStr = payTypeStr;
    }

    public String getPurchaseOrderCode() {
        return purchaseOrderCode;
    }

    public void setPurchaseOrderCode(String purchaseOrderCode) {
        this.purchaseOrderCode = purchaseOrderCode;
    }

    public String getPurchaseOrderName() {
        return purchaseOrderName;
    }

    public void setPurchaseOrderName(String purchaseOrderName) {
        this.purchaseOrderName = purchaseOrderName;
    }

    public String getPlaAgreementCode() {
        return plaAgreementCode;
    }

    public void setPlaAgreementCode(String plaAgreementCode) {
        this.plaAgreementCode = plaAgreementCode;
    }

    public Long getInspectionId() {
        return inspectionId;
    }

    public void setInspectionId(Long inspectionId) {
        this.inspectionId = inspectionId;
    }

    public String getAllInPaying() {
        return allInPaying;
    }

    public void setAllInPaying(String allInPaying) {
        this.allInPaying = allInPaying;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    /**
     * The id and professionalDepartDescr are separate fields, so setting one leaves the other
     * unchanged; serviceDepartId and serviceDepartDescr behave the same way.
     */
    public Long getProfessionalDepartId() {
        return professionalDepartId;
    }

    public void setProfessionalDepartId(Long professionalDepartId) {
        this.professionalDepartId = professionalDepartId;
    }

    public String getProfessionalDepartDescr() {
        return professionalDepartDescr;
    }

    public void setProfessionalDepartDescr(String professionalDepartDescr) {
        this.professionalDepartDescr = professionalDepartDescr;
    }

    public Long getServiceDepartId() {
        return serviceDepartId;
    }

    public void setServiceDepartId(Long serviceDepartId) {
        this.serviceDepartId = serviceDepartId;
    }

    public String getServiceDepartDescr() {
        return serviceDepartDescr;
    }

    public void setServiceDepartDescr(String serviceDepartDescr) {
        this.serviceDepartDescr = serviceDepartDescr;
    }

    public String getBranchCompanyName() {
        return branchCompanyName;
    }

    public void setBranchCompanyName(String branchCompanyName) {
        this.branchCompanyName = branchCompanyName;
    }

    /**
     * Held as a String, unlike the BigDecimal amounts, so no numeric scale or arithmetic applies;
     * the text is returned exactly as set, and receivedAmt is handled the same way.
     */
    public String getToReceiveAmt() {
        return toReceiveAmt;
    }

    public void setToReceiveAmt(String toReceiveAmt) {
        this.toReceiveAmt = toReceiveAmt;
    }

    public String getReceivedAmt() {
        return receivedAmt;
    }

    public void setReceivedAmt(String receivedAmt) {
        this.receivedAmt = receivedAmt;
    }

    public String getReceiveRemark() {
        return receiveRemark;
    }

    public void setReceiveRemark(String receiveRemark) {
        this.receiveRemark = receiveRemark;
    }

    /**
     * Concatenates the fields in declaration order, with String values in single quotes; null
     * fields print as null and BigDecimals keep their scale, so 12.50 prints with two decimals.
     * orderBy is read directly, so a null orderBy prints null here even though getOrderBy returns
     * "".
     */
    @Override
    public String toString() {
        return "PayableDetailBO{" +
                "payableNo='" + payableNo + '\'' +
                ", operatorId=" + operatorId +
                ", notificationNo='" + notificationNo + '\'' +
                ", source='" + source + '\'' +
                ", supplierId=" + supplierId +
                ", payableAmt=" + payableAmt +
                ", paidAmt=" + paidAmt +
                ", pendingAmt=" + pendingAmt +
                ", paidDate=" + paidDate +
                ", payableStatus='" + payableStatus + '\'' +
                ", professionalDepartId=" + professionalDepartId +
                ", professionalDepartDescr='" + professionalDepartDescr + '\'' +
                ", serviceDepartId=" + serviceDepartId +
                ", serviceDepartDescr='" + serviceDepartDescr + '\'' +
                ", purchaseOrderCode='" + purchaseOrderCode + '\'' +
                ", purchaseOrderName='" + purchaseOrderName + '\'' +
                ", plaAgreementCode='" + plaAgreementCode + '\'' +
                ", inspectionId=" + inspectionId +
                ", orderId='" + orderId + '\'' +
                ", payType='" + payType + '\'' +
                ", needAgainstAmt=" + needAgainstAmt +
                ", createDate=" + createDate +
                ", orderBy='" + orderBy + '\'' +
                ", sourceStr='" + sourceStr + '\'' +
                ", supplierStr='" + supplierStr + '\'' +
                ", payableStatusStr='" + payableStatusStr + '\'' +
                ", operatorStr='" + operatorStr + '\'' +
                ", payTypeStr='" + payTypeStr + '\'' +
                ", payingAmt=" + payingAmt +
                ", allInPaying='" + allInPaying + '\'' +
                ", payTypeName='" + payTypeName + '\'' +
                ", branchCompanyName='" + branchCompanyName + '\'' +
                ", toReceiveAmt='" + toReceiveAmt + '\'' +
                ", receivedAmt='" + receivedAmt + '\'' +
                ", receiveRemark='" + receiveRemark + '\'' +
                '}';
    }
}
