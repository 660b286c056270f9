/*
 * Carries search criteria for bill notification queries on top of the inherited
 * BillNotificationInfo: id and number lists for list filters, from/to date pairs for ranges, code
 * and name match patterns, a sort string, and a start row with a page size. Every member is a
 * plain field with a getter and setter, and nothing is validated or derived. Callers fill only the
 * fields they need and leave the rest null. Five accessor pairs override inherited ones and
 * redirect them to fields declared here.
 */
package com.zenronix.pfscext.dao.po;

import java.util.Date;
import java.util.List;

public class BillNotificationInfoExt extends BillNotificationInfo {
    //订单id集合
    private List<String> orderIds;
    //开票时间开始
    private Date fromApplyDate;
    //开票时间结束
    private Date toApplyDate;
    //起始行
    private Integer rowIndex;
    //每页结果数
    private Integer pageSize;
    //批次号
    private String batchNo;
    //开票开始日期
    private Date signStartDate;
    //开票结束日期
    private Date signEndDate;
    //发票日期开始
    private Date invoiceDateStart;
    //发票日期结束
    private Date invoiceDateEnd;
    //采购单编码like
    private String purchaseOrderCodeLike;
    //采购单名称like
    private String purchaseOrderNameLike;
    //专业部门ID
    private Long professionalDepartId;
    //服务部门ID
    private Long serviceDepartId;
    //采购方式/销售类型
    private String purchaseSaleType;
    //排序
    private String orderBy;
    //收票通知单编号集合
    private List<String> notificationNos;
    //发票号码集合
    private List<String> invoiceNoInList;

    /**
     * The setter keeps the caller's list reference rather than a copy, so later changes to that
     * list show through this getter; orderIds and notificationNos work the same way.
     */
    public List<String> getInvoiceNoInList() {
        return invoiceNoInList;
    }

    public void setInvoiceNoInList(List<String> invoiceNoInList) {
        this.invoiceNoInList = invoiceNoInList;
    }

    /**
     * This override returns the field declared in this class, so a value passed to
     * setNotificationNos is read back from here rather than from whatever the inherited getter
     * would return.
     */
    @Override
    public List<String> getNotificationNos() {
        return notificationNos;
    }

    @Override
    public void setNotificationNos(List<String> notificationNos) {
        this.notificationNos = notificationNos;
    }

    @Override
    public String getPurchaseSaleType() {
        return purchaseSaleType;
    }

    @Override
    public void setPurchaseSaleType(String purchaseSaleType) {
        this.purchaseSaleType = purchaseSaleType;
    }

    public List<String> getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(List<String> orderIds) {
        this.orderIds = orderIds;
    }

    /**
     * The from and to apply dates are independent: either may be null, and nothing checks that
     * from comes before to. The sign and invoice date pairs below behave the same way.
     */
    public Date getFromApplyDate() {
        return fromApplyDate;
    }

    public Date getToApplyDate() {
        return toApplyDate;
    }

    public void setFromApplyDate(Date fromApplyDate) {
        this.fromApplyDate = fromApplyDate;
    }

    public void setToApplyDate(Date toApplyDate) {
        this.toApplyDate = toApplyDate;
    }

    /**
     * A boxed Integer lets an unset start row or page size stay null instead of defaulting to
     * zero.
     */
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
     * Like the other overridden accessors, this pair keeps the batch number in this class's own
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

    /**
     * The pattern is stored exactly as given; no wildcard characters are added here.
     */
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
     * The sort value is kept as a raw string, and nothing checks its contents.
     */
    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    @Override
    public String toString() {
        // Only the fields declared in this class are listed, because super.toString() is never
        // called, so inherited state does not appear. Null fields print as null.
        return "BillNotificationInfoExt{" +
                "orderIds=" + orderIds +
                ", fromApplyDate=" + fromApplyDate +
                ", toApplyDate=" + toApplyDate +
                ", rowIndex=" + rowIndex +
                ", pageSize=" + pageSize +
                ", batchNo='" + batchNo + '\'' +
                ", signStartDate=" + signStartDate +
                ", signEndDate=" + signEndDate +
                ", invoiceDateStart=" + invoiceDateStart +
                ", invoiceDateEnd=" + invoiceDateEnd +
                ", purchaseOrderCodeLike='" + purchaseOrderCodeLike + '\'' +
                ", purchaseOrderNameLike='" + purchaseOrderNameLike + '\'' +
                ", professionalDepartId=" + professionalDepartId +
                ", serviceDepartId=" + serviceDepartId +
                ", purchaseSaleType='" + purchaseSaleType + '\'' +
                ", orderBy='" + orderBy + '\'' +
                ", notificationNos=" + notificationNos +
                ", invoiceNoInList=" + invoiceNoInList +
                '}';
    }
}
