/*
 * Extends BillNotificationInfo with query criteria: an id list, ranges for apply, sign and invoice
 * dates, paging values, text filters and a sort value. Four properties that the parent also
 * exposes (purchaseSaleType, batchNo, professionalDepartId and serviceDepartId) are redeclared
 * here as private fields with overriding accessors, so values set through this class are kept in
 * these fields. Every accessor is a plain read or write without validation.
 */
package com.zenronix.pfscext.dao.po;

import java.util.Date;
import java.util.List;

public class BillNotificationInfoExt extends BillNotificationInfo {

    /**
     * Stores the list reference as given; the class neither copies nor checks it, so null and an
     * empty list stay distinct.
     */
    private List<String> orderIds;
    private java.util.Date fromApplyDate;
    private java.util.Date toApplyDate;
    /**
     * Integer, so both paging values stay null until set; a caller that unboxes them to int before
     * they are set gets a NullPointerException.
     */
    private Integer rowIndex;
    private Integer pageSize;
    private String batchNo;
    private Date signStartDate;
    private Date signEndDate;
    private Date invoiceDateStart;
    private Date invoiceDateEnd;
    private String purchaseOrderCodeLike;
    private String purchaseOrderNameLike;
    private Long professionalDepartId;
    private Long serviceDepartId;
    private String purchaseSaleType;
    private String orderBy;

    @Override
    public String getPurchaseSaleType() {
        return purchaseSaleType;
    }

    @Override
    public void setPurchaseSaleType(String purchaseSaleType) {
        this.purchaseSaleType = purchaseSaleType;
    }

    public List<String> getOrderIds(){
        return orderIds;
    }

    public void setOrderIds(List<String> orderIds){
        this.orderIds = orderIds;
    }

    public java.util.Date getFromApplyDate(){
        return fromApplyDate;
    }

    public java.util.Date getToApplyDate(){
        return toApplyDate;
    }

    public void setFromApplyDate(java.util.Date fromApplyDate){
        this.fromApplyDate = fromApplyDate;
    }

    public void setToApplyDate(java.util.Date toApplyDate){
        this.toApplyDate = toApplyDate;
    }

    public Integer getRowIndex() {
        return rowIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setRowIndex(Integer rowIndex) {
        this.rowIndex = rowIndex;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Follows the same pattern as getPurchaseSaleType: batchNo is read from this class's own
     * field.
     */
    @Override
    public String getBatchNo() {
        return batchNo;
    }

    @Override
    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public Date getSignStartDate() {
        return signStartDate;
    }

    public void setSignStartDate(Date signStartDate) {
        this.signStartDate = signStartDate;
    }

    public Date getSignEndDate() {
        return signEndDate;
    }

    public void setSignEndDate(Date signEndDate) {
        this.signEndDate = signEndDate;
    }

    public Date getInvoiceDateStart() {
        return invoiceDateStart;
    }

    public void setInvoiceDateStart(Date invoiceDateStart) {
        this.invoiceDateStart = invoiceDateStart;
    }

    public Date getInvoiceDateEnd() {
        return invoiceDateEnd;
    }

    public void setInvoiceDateEnd(Date invoiceDateEnd) {
        this.invoiceDateEnd = invoiceDateEnd;
    }

    public String getPurchaseOrderCodeLike() {
        return purchaseOrderCodeLike;
    }

    public void setPurchaseOrderCodeLike(String purchaseOrderCodeLike) {
        this.purchaseOrderCodeLike = purchaseOrderCodeLike;
    }

    public String getPurchaseOrderNameLike() {
        return purchaseOrderNameLike;
    }

    public void setPurchaseOrderNameLike(String purchaseOrderNameLike) {
        this.purchaseOrderNameLike = purchaseOrderNameLike;
    }

    /**
     * Both department ids follow the same override pattern and are read from and written to the
     * fields declared in this class.
     */
    @Override
    public Long getProfessionalDepartId() {
        return professionalDepartId;
    }

    @Override
    public void setProfessionalDepartId(Long professionalDepartId) {
        this.professionalDepartId = professionalDepartId;
    }

    @Override
    public Long getServiceDepartId() {
        return serviceDepartId;
    }

    @Override
    public void setServiceDepartId(Long serviceDepartId) {
        this.serviceDepartId = serviceDepartId;
    }

    /**
     * A plain read with no trimming or null mapping, so an unset value yields null.
     */
    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    @Override
	public String toString() {
		// Lists only the fields declared in this class and does not call super.toString, so
		// inherited state is absent from the output.
		return "BillNotificationInfoExt [orderIds=" + orderIds + ", fromApplyDate=" + fromApplyDate + ", toApplyDate="
				+ toApplyDate + ", rowIndex=" + rowIndex + ", pageSize=" + pageSize + ", batchNo=" + batchNo
				+ ", signStartDate=" + signStartDate + ", signEndDate=" + signEndDate + ", invoiceDateStart="
				+ invoiceDateStart + ", invoiceDateEnd=" + invoiceDateEnd + ", purchaseOrderCodeLike="
				+ purchaseOrderCodeLike + ", purchaseOrderNameLike=" + purchaseOrderNameLike
				+ ", professionalDepartId=" + professionalDepartId + ", serviceDepartId=" + serviceDepartId
				+ ", purchaseSaleType=" + purchaseSaleType + ", orderBy=" + orderBy + "]";
	}
    
}
