/*
 * Carries the filter criteria for a paged query of notifications, on top of the paging fields it
 * inherits from PfscExtReqPageBaseBO. Each field is a plain nullable holder with a getter and a
 * setter. Nothing in the class validates, defaults or links the fields, so what a null or empty
 * filter means is decided by the code that reads it. Several criteria come in pairs: a single
 * value next to a list, an exact code next to a pattern, and start and end dates for three time
 * ranges. toString renders the declared fields as one line for logging.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.util.Date;
import java.util.List;

/**
 * 查询通知单列表REQ_BO
 */
public class BusiQryNotificationListReqBO extends PfscExtReqPageBaseBO  {
    /**
     * Fixed stream version for Java serialization; because it is declared explicitly, adding or
     * removing fields does not change it, so forms serialized before such a change still pass the
     * version check.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 供应商编号
     */
    private Long supplierNo;
    /**
     * 申请创建时间开始
     */
    private Date applyDateStart;
    /**
     * 申请创建时间结束
     */
    private Date applyDateEnd;
    /**
     * 通知单状态
     */
    private String status;
    /**
     * 开票渠道
     */
    private String source;

    /**
     * List counterpart of source; the two are stored independently, so setting one leaves the
     * other as it was, and a caller may fill either, both or neither.
     */
    private List<String> sources;
    /**
     * 运营单位编号
     */
    private Long operUnitNo;

    /**
     * 状态筛选
     */
    private String statusFilter;
    /**
     * 开票通知单编号
     */
    private String notificationNo;
    /**
     * 方案批次号
     */
    private String batchNo;
    /**
     * 细分销售品编码
     */
    private String purchaseOrderCodeLike;
    /**
     * 细分销售品名称
     */
    private String purchaseOrderNameLike;

    /**
     * 签字人id
     */
    private Long verifyPersonId;
    /**
     * 签字人名称
     */
    private String verifyPersonName;
    /**
     * 采销类型
     */
    private String purchaseSaleType;
    /**
     * 专业部门id
     */
    private Long professionalDepartId;
    /**
     * 服务经办部门id
     */
    private Long serviceDepartId;
    /**
     * 纸质发票签收开始日期
     */
    private Date invoiceDateStart;
    /**
     * 纸质发票签收结束日期
     */
    private Date invoiceDateEnd;
    /**
     * 电子发票签收开始日期
     */
    private Date signStartDate;
    /**
     * 电子发票签收结束日期
     */
    private Date signEndDate;
    /**
     * 分公司（配置码值）
     */
    private Long branchCompany;
    /**
     * 开票人
     */
    private Long ticketUserId;

    /**
     * 开票人
     */
    private String drawerName;
    /**
     * 流程发起单位
     */
    private String startOrgId;
    /**
     * 开票通知单编号
     */
    private List<String> notificationNos;
    /**
     * 采购单编码
     */
    private String purchaseNo;
    /**
     *不予开票销售品分类
     */
    private String noAgreeOrderCategory;

    /**
     *账期单类型
     */
    private String billNotificationType;
    /**
     *采购单编号
     */
    private String purchaseOrderCode;

    public String getBillNotificationType() {
        return billNotificationType;
    }

    public void setBillNotificationType(String billNotificationType) {
        this.billNotificationType = billNotificationType;
    }

    public String getPurchaseOrderCode() {
        return purchaseOrderCode;
    }

    public void setPurchaseOrderCode(String purchaseOrderCode) {
        this.purchaseOrderCode = purchaseOrderCode;
    }

    /**
     * The list is held by reference: the getter hands back the same List the setter received, so
     * changes the caller makes to it after setting are seen through this request, and a null list
     * stays null.
     */
    public List<String> getNotificationNos() {
        return notificationNos;
    }

    public void setNotificationNos(List<String> notificationNos) {
        this.notificationNos = notificationNos;
    }

    public String getPurchaseSaleType() {
        return purchaseSaleType;
    }

    public void setPurchaseSaleType(String purchaseSaleType) {
        this.purchaseSaleType = purchaseSaleType;
    }

    public Long getSupplierNo() {
        return supplierNo;
    }

    public void setSupplierNo(Long supplierNo) {
        this.supplierNo = supplierNo;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public List<String> getSources() {
        return sources;
    }

    public void setSources(List<String> sources) {
        this.sources = sources;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Date is mutable and stored as given, so the getter returns the caller's own object, and
     * changing it later shifts the range this request carries; nothing here checks that
     * applyDateStart comes before applyDateEnd.
     */
    public Date getApplyDateStart() {
        return applyDateStart;
    }

    public void setApplyDateStart(Date applyDateStart) {
        this.applyDateStart = applyDateStart;
    }

    public Date getApplyDateEnd() {
        return applyDateEnd;
    }

    public void setApplyDateEnd(Date applyDateEnd) {
        this.applyDateEnd = applyDateEnd;
    }

    public Long getOperUnitNo() {
        return operUnitNo;
    }

    public void setOperUnitNo(Long operUnitNo) {
        this.operUnitNo = operUnitNo;
    }

    public String getStatusFilter() {
        return statusFilter;
    }

    public void setStatusFilter(String statusFilter) {
        this.statusFilter = statusFilter;
    }

    public String getNotificationNo() {
        return notificationNo;
    }

    public void setNotificationNo(String notificationNo) {
        this.notificationNo = notificationNo;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    /**
     * Independent of the exact purchaseOrderCode field; this class adds no wildcards to the value
     * and does not trim it, so the string is passed on exactly as set.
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

    public Long getVerifyPersonId() {
        return verifyPersonId;
    }

    public void setVerifyPersonId(Long verifyPersonId) {
        this.verifyPersonId = verifyPersonId;
    }

    public Long getProfessionalDepartId() {
        return professionalDepartId;
    }

    public void setProfessionalDepartId(Long professionalDepartId) {
        this.professionalDepartId = professionalDepartId;
    }

    public Long getServiceDepartId() {
        return serviceDepartId;
    }

    public void setServiceDepartId(Long serviceDepartId) {
        this.serviceDepartId = serviceDepartId;
    }

    /**
     * Paper invoice range; like the other two ranges, its start and end are set separately and
     * either may be left null.
     */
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
     * This range is named signStartDate and signEndDate rather than following the ...Start and
     * ...End pattern of the other two ranges, so a search on one naming style misses it.
     */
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

    public Long getBranchCompany() {
        return branchCompany;
    }

    public void setBranchCompany(Long branchCompany) {
        this.branchCompany = branchCompany;
    }

    /**
     * ticketUserId and drawerName carry the same field comment but are separate fields: an id held
     * as a Long and a name held as a String; neither setter updates the other.
     */
    public Long getTicketUserId() {
        return ticketUserId;
    }

    public void setTicketUserId(Long ticketUserId) {
        this.ticketUserId = ticketUserId;
    }

    public String getStartOrgId() {
        return startOrgId;
    }

    public void setStartOrgId(String startOrgId) {
        this.startOrgId = startOrgId;
    }

    public String getVerifyPersonName() {
        return verifyPersonName;
    }

    public void setVerifyPersonName(String verifyPersonName) {
        this.verifyPersonName = verifyPersonName;
    }

    public String getDrawerName() {
        return drawerName;
    }

    public void setDrawerName(String drawerName) {
        this.drawerName = drawerName;
    }

    public String getPurchaseNo() {
        return purchaseNo;
    }

    public void setPurchaseNo(String purchaseNo) {
        this.purchaseNo = purchaseNo;
    }

    public String getNoAgreeOrderCategory() {
        return noAgreeOrderCategory;
    }

    public void setNoAgreeOrderCategory(String noAgreeOrderCategory) {
        this.noAgreeOrderCategory = noAgreeOrderCategory;
    }

    /**
     * Builds one string from every declared field except billNotificationType, in declaration
     * order rather than accessor order. It does not call super.toString, so the inherited paging
     * fields do not appear.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and other values are not, so a null String
        // prints as 'null' and a null Long or Date as null. For example, status "1" with
        // supplierNo unset gives status='1' and supplierNo=null. Dates print through Date.toString
        // in the JVM's default time zone, and lists through their own toString, such as [A, B].
        return "BusiQryNotificationListReqBO{" +
                "supplierNo=" + supplierNo +
                ", applyDateStart=" + applyDateStart +
                ", applyDateEnd=" + applyDateEnd +
                ", status='" + status + '\'' +
                ", source='" + source + '\'' +
                ", sources=" + sources +
                ", operUnitNo=" + operUnitNo +
                ", statusFilter='" + statusFilter + '\'' +
                ", notificationNo='" + notificationNo + '\'' +
                ", batchNo='" + batchNo + '\'' +
                ", purchaseOrderCodeLike='" + purchaseOrderCodeLike + '\'' +
                ", purchaseOrderNameLike='" + purchaseOrderNameLike + '\'' +
                ", verifyPersonId=" + verifyPersonId +
                ", verifyPersonName='" + verifyPersonName + '\'' +
                ", purchaseSaleType='" + purchaseSaleType + '\'' +
                ", professionalDepartId=" + professionalDepartId +
                ", serviceDepartId=" + serviceDepartId +
                ", invoiceDateStart=" + invoiceDateStart +
                ", invoiceDateEnd=" + invoiceDateEnd +
                ", signStartDate=" + signStartDate +
                ", signEndDate=" + signEndDate +
                ", branchCompany=" + branchCompany +
                ", ticketUserId=" + ticketUserId +
                ", drawerName='" + drawerName + '\'' +
                ", startOrgId='" + startOrgId + '\'' +
                ", notificationNos=" + notificationNos +
                ", purchaseNo='" + purchaseNo + '\'' +
                ", noAgreeOrderCategory='" + noAgreeOrderCategory + '\'' +
                ", purchaseOrderCode='" + purchaseOrderCode + '\'' +
                '}';
    }
}
