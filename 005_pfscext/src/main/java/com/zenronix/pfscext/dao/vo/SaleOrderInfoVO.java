/*
 * Extends the SaleOrderInfo record with extra values. These include lists of ids, codes, sources,
 * statuses and user ids, a list of SaleOrderInfo records, and lower and upper bounds for order
 * date, order amount, receive date and invoice number. It also carries text fragments, a sort
 * string and flag strings. Each value has a getter and setter that store and return it unchanged,
 * with no checks or links between fields, and unset values stay null. toString lists every one of
 * these fields but leaves out the parent's own text.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.SaleOrderInfo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 付款订单表对象
 */
public class SaleOrderInfoVO extends SaleOrderInfo {

	/**
	 * The list setters here store the caller's reference rather than a copy, so later changes to
	 * the passed list show through the getter.
	 */
	private List<Long> orderIdList;

	/**
	 * This field has no access modifier, so any class in com.zenronix.pfscext.dao.vo can read or
	 * replace it directly without going through the setter.
	 */
	List<String> saleOrderCodeList;
	
	private List<Long> inspectionIdList;

	/**
	 * Holds records of the parent type. toString prints this list by calling each element's own
	 * toString.
	 */
	private List<SaleOrderInfo> saleOrderInfoList;

	private List<String> applyNoList;

	/**
	 * The start and end of each range pair are never compared, so an end before its start is kept
	 * as given.
	 */
	private Date orderDateStart;
    private Date orderDateEnd;
    
    private String applyNoOfItem;
    private String orderBy;
    private List<String> sourceList;
    /**
     * A boxed Integer, so an unset invoice type is null, and unboxing it without a check throws
     * NullPointerException.
     */
    private Integer invoiceType;
    private List<String> itemStatusNotIn;
    /**
     * The min and max amounts are independent BigDecimal values with no ordering enforced between
     * them.
     */
    private BigDecimal minOrderAmt;
    private BigDecimal maxOrderAmt;
    private Date beginRecvDate;
    private Date endRecvDate;
    private String saleOrderNameLike;
    private String saleOrderCodeLike;
    private String purchaseOrderStatus;
    /**
     * Kept as Strings, so nothing here parses them as numbers. A start of "9" and an end of "10"
     * are stored as given, even though "10" sorts before "9" in text order.
     */
    private String invoiceNoStart;
    private String invoiceNoEnd;
    /**
     * A String rather than a boolean, so any text is accepted and returned unchanged.
     */
    private String isExecute;

    private List<Long> seqList;
    //分公司人员
    private List<Long> planUserIds;
	//订单编号为空的订单列表查询条件。
	private String saleContractCodeIsNull;

	public List<Long> getSeqList() {
		return seqList;
	}

	public void setSeqList(List<Long> seqList) {
		this.seqList = seqList;
	}

	public List<Long> getOrderIdList() {
		return orderIdList;
	}

	public void setOrderIdList(List<Long> orderIdList) {
		this.orderIdList = orderIdList;
	}

	public List<String> getSaleOrderCodeList() {
		return saleOrderCodeList;
	}

	public void setSaleOrderCodeList(List<String> saleOrderCodeList) {
		this.saleOrderCodeList = saleOrderCodeList;
	}

	public List<Long> getInspectionIdList() {
		return inspectionIdList;
	}

	public void setInspectionIdList(List<Long> inspectionIdList) {
		this.inspectionIdList = inspectionIdList;
	}

	public List<SaleOrderInfo> getSaleOrderInfoList() {
		return saleOrderInfoList;
	}

	public void setSaleOrderInfoList(List<SaleOrderInfo> saleOrderInfoList) {
		this.saleOrderInfoList = saleOrderInfoList;
	}

	public List<String> getApplyNoList() {
		return applyNoList;
	}

	public void setApplyNoList(List<String> applyNoList) {
		this.applyNoList = applyNoList;
	}

	public Date getOrderDateStart() {
		return orderDateStart;
	}

	public void setOrderDateStart(Date orderDateStart) {
		this.orderDateStart = orderDateStart;
	}

	public Date getOrderDateEnd() {
		return orderDateEnd;
	}

	public void setOrderDateEnd(Date orderDateEnd) {
		this.orderDateEnd = orderDateEnd;
	}

	public String getApplyNoOfItem() {
		return applyNoOfItem;
	}

	public void setApplyNoOfItem(String applyNoOfItem) {
		this.applyNoOfItem = applyNoOfItem;
	}

	public String getOrderBy() {
		return orderBy;
	}

	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}

	public List<String> getSourceList() {
		return sourceList;
	}

	public void setSourceList(List<String> sourceList) {
		this.sourceList = sourceList;
	}

	public Integer getInvoiceType() {
		return invoiceType;
	}
	
	public void setInvoiceType(Integer invoiceType) {
		this.invoiceType = invoiceType;
	}
	
	public List<String> getItemStatusNotIn() {
		return itemStatusNotIn;
	}
	
	public void setItemStatusNotIn(List<String> itemStatusNotIn) {
		this.itemStatusNotIn = itemStatusNotIn;
	}
	
	public BigDecimal getMinOrderAmt() {
		return minOrderAmt;
	}
	
	public void setMinOrderAmt(BigDecimal minOrderAmt) {
		this.minOrderAmt = minOrderAmt;
	}
	
	public BigDecimal getMaxOrderAmt() {
		return maxOrderAmt;
	}
	
	public void setMaxOrderAmt(BigDecimal maxOrderAmt) {
		this.maxOrderAmt = maxOrderAmt;
	}
	
	public Date getBeginRecvDate() {
		return beginRecvDate;
	}
	
	public void setBeginRecvDate(Date beginRecvDate) {
		this.beginRecvDate = beginRecvDate;
	}
	
	public Date getEndRecvDate() {
		return endRecvDate;
	}
	
	public void setEndRecvDate(Date endRecvDate) {
		this.endRecvDate = endRecvDate;
	}

	public String getSaleOrderNameLike() {
		return saleOrderNameLike;
	}

	public void setSaleOrderNameLike(String saleOrderNameLike) {
		this.saleOrderNameLike = saleOrderNameLike;
	}

	public String getSaleOrderCodeLike() {
		return saleOrderCodeLike;
	}

	public void setSaleOrderCodeLike(String saleOrderCodeLike) {
		this.saleOrderCodeLike = saleOrderCodeLike;
	}

	public String getPurchaseOrderStatus() {
		return purchaseOrderStatus;
	}

	public void setPurchaseOrderStatus(String purchaseOrderStatus) {
		this.purchaseOrderStatus = purchaseOrderStatus;
	}

	public String getInvoiceNoStart() {
		return invoiceNoStart;
	}

	public void setInvoiceNoStart(String invoiceNoStart) {
		this.invoiceNoStart = invoiceNoStart;
	}

	public String getInvoiceNoEnd() {
		return invoiceNoEnd;
	}

	public void setInvoiceNoEnd(String invoiceNoEnd) {
		this.invoiceNoEnd = invoiceNoEnd;
	}

	public String getIsExecute() {
		return isExecute;
	}

	public void setIsExecute(String isExecute) {
		this.isExecute = isExecute;
	}

    public List<Long> getPlanUserIds() {
        return planUserIds;
    }

    public void setPlanUserIds(List<Long> planUserIds) {
        this.planUserIds = planUserIds;
    }

	public String getSaleContractCodeIsNull() {
		return saleContractCodeIsNull;
	}

	public void setSaleContractCodeIsNull(String saleContractCodeIsNull) {
		this.saleContractCodeIsNull = saleContractCodeIsNull;
	}

	/**
	 * String fields are wrapped in single quotes, while lists, dates and numbers print bare. An
	 * unset String therefore prints as 'null', which looks the same as the four-letter text
	 * "null". Unlike the item VO, no parent text is appended.
	 */
	@Override
	public String toString() {
		return "SaleOrderInfoVO{" +
				"orderIdList=" + orderIdList +
				", saleOrderCodeList=" + saleOrderCodeList +
				", inspectionIdList=" + inspectionIdList +
				", saleOrderInfoList=" + saleOrderInfoList +
				", applyNoList=" + applyNoList +
				", orderDateStart=" + orderDateStart +
				", orderDateEnd=" + orderDateEnd +
				", applyNoOfItem='" + applyNoOfItem + '\'' +
				", orderBy='" + orderBy + '\'' +
				", sourceList=" + sourceList +
				", invoiceType=" + invoiceType +
				", itemStatusNotIn=" + itemStatusNotIn +
				", minOrderAmt=" + minOrderAmt +
				", maxOrderAmt=" + maxOrderAmt +
				", beginRecvDate=" + beginRecvDate +
				", endRecvDate=" + endRecvDate +
				", saleOrderNameLike='" + saleOrderNameLike + '\'' +
				", saleOrderCodeLike='" + saleOrderCodeLike + '\'' +
				", purchaseOrderStatus='" + purchaseOrderStatus + '\'' +
				", invoiceNoStart='" + invoiceNoStart + '\'' +
				", invoiceNoEnd='" + invoiceNoEnd + '\'' +
				", isExecute='" + isExecute + '\'' +
				", seqList=" + seqList +
				", planUserIds=" + planUserIds +
				", saleContractCodeIsNull='" + saleContractCodeIsNull + '\'' +
				'}';
	}
}
