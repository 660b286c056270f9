/*
 * Carries the inputs for creating invoicing notifications: filters for picking orders (order and
 * receipt date ranges, supplier, purchaser, order codes, notification numbers), the invoice
 * header, mail address and order list to use, and limits on how orders are grouped. Its only
 * behavior is plain accessors that store and return each value as given, plus a hand-written
 * toString. No setter checks, copies or links values, so any agreement between fields, such as a
 * start date before its end, is left to the caller. Spring binding and Jackson read the date
 * patterns below.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceMailAddrInfoVO;
import com.zenronix.pfscext.api.busi.vo.OrderInfoVO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.Date;
import java.util.List;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 创建开票通知REQ_BO
 */
public class BusiNotificationReqBO extends PfscExtReqBaseBO {
    /**
     * Changing this value makes Java serialization reject instances written with the old one.
     */
    private static final long serialVersionUID = -5417994592988897557L;
    /**
     * Free text with no check here, so any string, including empty or null, passes through.
     */
    private String source;
    private String purchaseOrderCode;
    private String extOrderId;
    /**
     * DateTimeFormat governs Spring binding from request or form parameters, and JsonFormat
     * governs Jackson. Both must keep the same pattern, or a value accepted on one path is
     * rejected on the other. The pattern has a 24-hour clock with seconds but no zone, and
     * JsonFormat sets no timezone, so the zone comes from the mapper's settings.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date orderDateStart;

    /**
     * End of the order date range. Nothing here requires it to follow orderDateStart or requires
     * both to be set together.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date orderDateEnd;

    /**
     * Uses the same pattern pair as the order dates, so a value with only a date part fails to
     * parse under either annotation.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date recvDateStart;

    /**
     * End of the receipt date range, left unpaired with recvDateStart in the same way as the order
     * range.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date recvDateEnd;
    /**
     * Boxed Long, so null means not supplied, distinct from 0.
     */
    private Long supplierNo;
    /**
     * Boxed like supplierNo, so null means not given.
     */
    private Long purchaseNo;
    /**
     * Held as text, so only the exact strings "0" and "1" carry the meaning above, and null is
     * neither.
     */
    private String selectAllFlag;//是否全选0否1是
    /**
     * Stored by reference, so later edits to the header object show here too.
     */
    private InvoiceHeaderVO invoiceInfo;
    /**
     * The list is stored and returned by reference, not copied, so changes the caller makes after
     * setting it are visible here.
     */
    private List<OrderInfoVO> orderInfos;
    /**
     * Kept by reference like invoiceInfo, and null when not sent.
     */
    private InvoiceMailAddrInfoVO mailAddrInfo;
    /**
     * Plain text, with no set of allowed values defined here.
     */
    private String groupWay;
    /**
     * Null means not sent, which is not the same as 0. Check before unboxing, since unboxing a
     * null throws.
     */
    private Integer maxOrderNumber;
    /**
     * Boxed, so null means not sent, and unboxing it throws.
     */
    private Integer versionNo;
    /**
     * The accessor names fix the JSON property as reconcilitionStatus, spelled as here, so
     * renaming the field or getter changes what clients must send.
     */
    private String reconcilitionStatus;
    /**
     * 采购销售类型名称
     */
    private String purchaseSaleType;

    /**最大订单金额*/
    private String maxOrderAmt;
    /**结算方式*/
    private String payModel;

    // 采购方id
    private Long purchaserId;

    /**
     * 订单单据号
     * */
    private List<String> orderCodes;
    /**
     * 运营单位
     * */
    private Long operUnitNo;
    /**
     * 是否按照申请单拆分订单
     * */
    private Integer isByApply;
    /**
     * 通知单号
     * */
    private String notificationNo;

    /**
     * 通知单号集合
     * */
    private List<String> notificationNos;

    /**
     * 对账单编号
     */
    private String reconciliationCode;

    /**
     * 业务模式
     */
    private String busiModel;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 采购单位名称
     */
    private String purchaseName;

    /**
     * 采购项目ID
     */
    private Long purchaseProjectId;

    /**
     * 采购项目名称
     */
    private String purchaseProjectName;

    /**
     * 发票备注
     */
    private String invoiceRemark;

    /**
     * 是否自动任务
     */
    private String isAutoTask;

    /**
     * 订单ID
     */
    private Long orderId;

    /**
     * 验收单ID
     */
    private Long inspectionId;

    /**
     * 付款方式
     */
    private String payMentType;

    /**
     * 审核人姓名
     */
    private String verifyPersonName;

    /**
     * Returns the stored list itself, so edits through it change this object.
     */
    public List<String> getNotificationNos() {
        return notificationNos;
    }

    /**
     * Kept apart from notificationNo, and nothing here keeps the single value and the list in
     * step. An empty list is distinct from null.
     */
    public void setNotificationNos(List<String> notificationNos) {
        this.notificationNos = notificationNos;
    }

    /**
     * A single number, held separately from the notificationNos list.
     */
    public String getNotificationNo() {
        return notificationNo;
    }

    public void setNotificationNo(String notificationNo) {
        this.notificationNo = notificationNo;
    }

    /**
     * The getter name makes Jackson expose the property as isByApply. Null here is not the same as
     * 0.
     */
    public Integer getIsByApply() {
        return isByApply;
    }

    public void setIsByApply(Integer isByApply) {
        this.isByApply = isByApply;
    }

    /**
     * Returns whatever text was set, with no mapping to codes.
     */
    public String getPurchaseSaleType() {
        return purchaseSaleType;
    }

    public void setPurchaseSaleType(String purchaseSaleType) {
        this.purchaseSaleType = purchaseSaleType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPurchaseOrderCode() {
        return purchaseOrderCode;
    }

    public void setPurchaseOrderCode(String purchaseOrderCode) {
        this.purchaseOrderCode = purchaseOrderCode;
    }

    public String getExtOrderId() {
        return extOrderId;
    }

    public void setExtOrderId(String extOrderId) {
        this.extOrderId = extOrderId;
    }

    /**
     * Returns the same mutable Date held here, so calling setTime on the result alters this
     * request.
     */
    public Date getOrderDateStart() {
        return orderDateStart;
    }

    /**
     * Stores the caller's Date without copying it.
     */
    public void setOrderDateStart(Date orderDateStart) {
        this.orderDateStart = orderDateStart;
    }

    public Date getOrderDateEnd() {
        return orderDateEnd;
    }

    public void setOrderDateEnd(Date orderDateEnd) {
        this.orderDateEnd = orderDateEnd;
    }

    public Long getSupplierNo() {
        return supplierNo;
    }

    public void setSupplierNo(Long supplierNo) {
        this.supplierNo = supplierNo;
    }

    public Long getPurchaseNo() {
        return purchaseNo;
    }

    public void setPurchaseNo(Long purchaseNo) {
        this.purchaseNo = purchaseNo;
    }

    public String getSelectAllFlag() {
        return selectAllFlag;
    }

    public void setSelectAllFlag(String selectAllFlag) {
        this.selectAllFlag = selectAllFlag;
    }

    public InvoiceHeaderVO getInvoiceInfo() {
        return invoiceInfo;
    }

    public void setInvoiceInfo(InvoiceHeaderVO invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    /**
     * Returns null if the list was never set, so check before iterating.
     */
    public List<OrderInfoVO> getOrderInfos() {
        return orderInfos;
    }

    public void setOrderInfos(List<OrderInfoVO> orderInfos) {
        this.orderInfos = orderInfos;
    }

    public InvoiceMailAddrInfoVO getMailAddrInfo() {
        return mailAddrInfo;
    }

    public void setMailAddrInfo(InvoiceMailAddrInfoVO mailAddrInfo) {
        this.mailAddrInfo = mailAddrInfo;
    }

    public Date getRecvDateStart() {
        return recvDateStart;
    }

    public void setRecvDateStart(Date recvDateStart) {
        this.recvDateStart = recvDateStart;
    }

    public Date getRecvDateEnd() {
        return recvDateEnd;
    }

    public void setRecvDateEnd(Date recvDateEnd) {
        this.recvDateEnd = recvDateEnd;
    }

    public String getGroupWay() {
        return groupWay;
    }

    public void setGroupWay(String groupWay) {
        this.groupWay = groupWay;
    }

    public Integer getMaxOrderNumber() {
        return maxOrderNumber;
    }

    public void setMaxOrderNumber(Integer maxOrderNumber) {
        this.maxOrderNumber = maxOrderNumber;
    }

    /**
     * The amount is held as text, so nothing here parses it or rejects a non-numeric value.
     * Callers convert it themselves.
     */
    public String getMaxOrderAmt() {
        return maxOrderAmt;
    }

    public void setMaxOrderAmt(String maxOrderAmt) {
        this.maxOrderAmt = maxOrderAmt;
    }

    public String getPayModel() {
        return payModel;
    }

    public void setPayModel(String payModel) {
        this.payModel = payModel;
    }

    public Long getPurchaserId() {
        return purchaserId;
    }

    public void setPurchaserId(Long purchaserId) {
        this.purchaserId = purchaserId;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    public String getReconcilitionStatus() {
        return reconcilitionStatus;
    }

    public void setReconcilitionStatus(String reconcilitionStatus) {
        this.reconcilitionStatus = reconcilitionStatus;
    }

    /**
     * Returns the stored list as given, null if unset, with any duplicates kept.
     */
    public List<String> getOrderCodes() {
        return orderCodes;
    }

    public void setOrderCodes(List<String> orderCodes) {
        this.orderCodes = orderCodes;
    }

    public Long getOperUnitNo() {
        return operUnitNo;
    }

    public void setOperUnitNo(Long operUnitNo) {
        this.operUnitNo = operUnitNo;
    }

    /**
     * Fields are listed by hand. isByApply, notificationNo, notificationNos and anything inherited
     * are not printed, and a new field reaches logs only if it is added here. Nested VOs and lists
     * print through their own toString.
     */
    @Override
    public String toString() {
        // Besides the fields named above, reconciliationCode, busiModel, supplierName,
        // purchaseName, purchaseProjectId, purchaseProjectName, invoiceRemark, isAutoTask,
        // orderId, inspectionId, payMentType and verifyPersonName are also left out. A quoted
        // field that is null prints as source='null', which cannot be told apart from the text
        // "null".
        return "BusiNotificationReqBO{" +
                "source='" + source + '\'' +
                ", purchaseOrderCode='" + purchaseOrderCode + '\'' +
                ", extOrderId='" + extOrderId + '\'' +
                ", orderDateStart=" + orderDateStart +
                ", orderDateEnd=" + orderDateEnd +
                ", recvDateStart=" + recvDateStart +
                ", recvDateEnd=" + recvDateEnd +
                ", supplierNo=" + supplierNo +
                ", purchaseNo=" + purchaseNo +
                ", selectAllFlag='" + selectAllFlag + '\'' +
                ", invoiceInfo=" + invoiceInfo +
                ", orderInfos=" + orderInfos +
                ", mailAddrInfo=" + mailAddrInfo +
                ", groupWay='" + groupWay + '\'' +
                ", maxOrderNumber=" + maxOrderNumber +
                ", versionNo=" + versionNo +
                ", reconcilitionStatus='" + reconcilitionStatus + '\'' +
                ", purchaseSaleType='" + purchaseSaleType + '\'' +
                ", maxOrderAmt='" + maxOrderAmt + '\'' +
                ", payModel='" + payModel + '\'' +
                ", purchaserId=" + purchaserId +
                ", orderCodes=" + orderCodes +
                ", operUnitNo=" + operUnitNo +
                '}';
    }

    public String getReconciliationCode() {
        return reconciliationCode;
    }

    public void setReconciliationCode(String reconciliationCode) {
        this.reconciliationCode = reconciliationCode;
    }

    public String getBusiModel() {
        return busiModel;
    }

    public void setBusiModel(String busiModel) {
        this.busiModel = busiModel;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getPurchaseName() {
        return purchaseName;
    }

    public void setPurchaseName(String purchaseName) {
        this.purchaseName = purchaseName;
    }

    public Long getPurchaseProjectId() {
        return purchaseProjectId;
    }

    public void setPurchaseProjectId(Long purchaseProjectId) {
        this.purchaseProjectId = purchaseProjectId;
    }

    public String getPurchaseProjectName() {
        return purchaseProjectName;
    }

    public void setPurchaseProjectName(String purchaseProjectName) {
        this.purchaseProjectName = purchaseProjectName;
    }

    public String getInvoiceRemark() {
        return invoiceRemark;
    }

    public void setInvoiceRemark(String invoiceRemark) {
        this.invoiceRemark = invoiceRemark;
    }

    /**
     * Held as a String, so the flag is whatever text the caller sends, and nothing here maps it to
     * true or false. The getter name yields the JSON property isAutoTask.
     */
    public String getIsAutoTask() {
        return isAutoTask;
    }

    public void setIsAutoTask(String isAutoTask) {
        this.isAutoTask = isAutoTask;
    }

    /**
     * Boxed id, null when unset.
     */
    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getInspectionId() {
        return inspectionId;
    }

    public void setInspectionId(Long inspectionId) {
        this.inspectionId = inspectionId;
    }

    /**
     * Jackson derives the property name payMentType from this getter, keeping the capital M, so
     * clients must match that spelling.
     */
    public String getPayMentType() {
        return payMentType;
    }

    public void setPayMentType(String payMentType) {
        this.payMentType = payMentType;
    }

    public String getVerifyPersonName() {
        return verifyPersonName;
    }

    /**
     * Stores the name as given, without trimming or a length check.
     */
    public void setVerifyPersonName(String verifyPersonName) {
        this.verifyPersonName = verifyPersonName;
    }
}
