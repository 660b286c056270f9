/*
 * Carries the filter values for a paged purchase-order query: order codes and ids, date and amount
 * ranges, supplier, purchaser, activity and status codes, and a list of nested requests of the
 * same type. It is built through the implicit no-argument constructor and the setters, as Spring
 * parameter binding and Jackson expect. The five annotated dates must match the yyyy-MM-dd
 * HH:mm:ss pattern on both paths. Unlike the Lombok request types beside it, equals, hashCode and
 * toString are written out by hand. Each reads every field declared here through its getter, in
 * the same order, and descends into the nested list.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 查询付款采购订单信息请求参数
 *
 */
public class QueryPayPurchaseOrderInfoReqBO extends PfscExtReqPageBaseBO {

    /**
     * The UID is fixed, so adding or removing fields below does not change it. Under Java
     * serialization, a stream written with an older set of fields still loads, and any field it
     * lacks is left null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * source is held as a Long, while the Await and Dlzq requests hold it as a String, so moving a
     * value between them needs a conversion. Text that is not a whole number cannot bind here.
     */
    private Long source;//对应的数据源

    /**
     * equals compares this with String.equals, so case and spaces count: "PO1" and "po1 " make two
     * different requests.
     */
    private String purchaseOrderCode;

    /**
     * Nested requests of this same type. equals, hashCode and toString recurse into every element.
     * This list must never contain this object, or any request that holds this object, or those
     * methods recurse until the stack overflows.
     */
    private List<QueryPayPurchaseOrderInfoReqBO> queryPayPurchaseOrderInfoReqBOs;

    /**
     * This single order id sits beside oderIdList. The two are stored, compared and hashed
     * independently, and nothing here merges one into the other.
     */
    private Long orderId;

    /**
     * The JSON property name comes from the accessor names, so clients must send this spelling
     * exactly as written. The same applies to insepectionIds.
     */
    private List<Long> oderIdList;

    /**
     * inspectionId is a Long here and in Dlzq but a String in Await.
     */
    private Long inspectionId;

    /**
     * extOrderId is text in all three request types, so it moves between them unchanged, unlike
     * the numeric orderId.
     */
    private String extOrderId;

    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date orderDateStart;
    /**
     * Neither annotation names a time zone. The instant produced from the same text therefore
     * depends on the time zone configured for each binding path, and the two paths may not agree.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date orderDateEnd;
    /**
     * This is a single point date, separate from the orderDateStart and orderDateEnd range, and
     * all three are compared to the millisecond in equals.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date orderDate;
    /**
     * The recvDateStart and recvDateEnd range uses the same pattern as the order dates. As with
     * them, nothing here checks that the start lies before the end.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date recvDateStart;
    /**
     * recvDateEnd is stored independently of recvDateStart, so a request may carry only one bound
     * of the range.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date recvDateEnd;
    /**
     * supplierNo is a Long here and in the Dlzq request but a String in the Await request, so the
     * same supplier number needs a conversion to move between them.
     */
    private Long  supplierNo;
    /**
     * equals matches this with String.equals, so only an exact, case-sensitive name makes two
     * requests equal.
     */
    private String supplierName;
    /**
     * purchaseNo follows the same typing as supplierNo: a Long here and in Dlzq, and a String in
     * Await.
     */
    private Long purchaseNo;
    /**
     * These coded values are plain strings. Nothing in this class checks them against a set of
     * allowed codes, so any text binds.
     */
    private String orderStatus; //公共字典
    private String reconcilitionStatus; //公共字典
    private String  purchaseSaleType; //公共字典
    private String payType; //公共字典
    private String payStatus; //公共字典
    private String payModel; //公共字典
    private String invoceName; //公共字典
    /**
     * purchaseProjectId and activityId are Long here and in Dlzq but String in Await.
     */
    private Long purchaseProjectId;
    private String settleModel;
    /**
     * purchaseId is text, while purchaseNo and purchaseProjectId are Long. A Long binds "007" as
     * 7, but this field keeps "007" distinct from "7".
     */
    private String purchaseId;
    private Long activityId;
    private String activityName;
    /**
     * orderSize is an Integer wrapper, so it stays null when not sent. A caller that unboxes it to
     * int while it is null throws NullPointerException.
     */
    private Integer orderSize;
    private Long operUnitNo;

    /**
     * A Boolean wrapper, so it has three states. In equals and hashCode, null is distinct from
     * FALSE.
     */
    private Boolean flag;
    /**
     * payMentType is separate from payType, and the two are compared and hashed independently.
     */
    private String payMentType;
    /**
     * activityIds sits beside the single activityId. Both may be set at once, and nothing here
     * makes one imply the other.
     */
    private List<Long> activityIds;
    /**
     * BigDecimal.equals and hashCode include the scale, so 10.0 and 10.00 make two requests
     * unequal even though compareTo treats the amounts as the same. extAvailableAmt behaves the
     * same way.
     */
    private BigDecimal orderAmt;
    private String busiModel;
    private Long jdOrgId;
    /**
     * isAutoTask is a String rather than a Boolean, so any text binds. "true", "TRUE" and "1" make
     * three different requests.
     */
    private String isAutoTask;
    private String noAgreeOrderCategory;
    /**
     * orderType is an Integer, as in the Await and Dlzq requests, so unlike most codes here it
     * binds only from a whole number.
     */
    private Integer orderType;
    /**
     * Unlike orderAmt, the min and max bounds are kept as text. They are compared and hashed as
     * strings, so "10" and "10.00" count as different requests.
     */
    private String  minOrderAmt;
    /**
     * The text is stored as given without parsing. The Await and Dlzq requests hold the same
     * bounds as BigDecimal, so a copy between them must parse this text.
     */
    private String maxOrderAmt;
    private BigDecimal extAvailableAmt;
    /**
     * This date has no pattern annotations, unlike the ranged dates above. It is bound with
     * whatever default format the Spring binder or the Jackson mapper applies, not with the
     * yyyy-MM-dd HH:mm:ss pattern.
     */
    private Date reconcilitionDate;
    /**
     * insepectionIds is independent of the single inspectionId, so a request may set either, both
     * or neither.
     */
    private List<Long> insepectionIds;

    //订单来源
    private String orderSource;

    /**
     * Every getter returns the stored value or reference directly and computes nothing. equals,
     * hashCode and toString read state only through the getters.
     */
    public Long getSource() {
        return source;
    }

    public String getPurchaseOrderCode() {
        return purchaseOrderCode;
    }

    /**
     * Returns the stored list itself. Changing its contents changes equals and hashCode, so do not
     * mutate it while this request is a key in a hash-based collection.
     */
    public List<QueryPayPurchaseOrderInfoReqBO> getQueryPayPurchaseOrderInfoReqBOs() {
        return queryPayPurchaseOrderInfoReqBOs;
    }

    public Long getOrderId() {
        return orderId;
    }

    public List<Long> getOderIdList() {
        return oderIdList;
    }

    public Long getInspectionId() {
        return inspectionId;
    }

    public String getExtOrderId() {
        return extOrderId;
    }

    /**
     * This getter returns the stored Date itself, not a copy. Date is mutable, so a caller's
     * setTime on the result changes this request and its hash. The same holds for every Date
     * getter here.
     */
    public Date getOrderDateStart() {
        return orderDateStart;
    }

    public Date getOrderDateEnd() {
        return orderDateEnd;
    }

    public Date getOrderDate() {
        return orderDate;
    }

    public Date getRecvDateStart() {
        return recvDateStart;
    }

    public Date getRecvDateEnd() {
        return recvDateEnd;
    }

    public Long getSupplierNo() {
        return supplierNo;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public Long getPurchaseNo() {
        return purchaseNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getReconcilitionStatus() {
        return reconcilitionStatus;
    }

    public String getPurchaseSaleType() {
        return purchaseSaleType;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPayModel() {
        return payModel;
    }

    public String getInvoceName() {
        return invoceName;
    }

    public Long getPurchaseProjectId() {
        return purchaseProjectId;
    }

    public String getSettleModel() {
        return settleModel;
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    public Long getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public Integer getOrderSize() {
        return orderSize;
    }

    public Long getOperUnitNo() {
        return operUnitNo;
    }

    /**
     * The wrapper is returned as stored, so code such as if (req.getFlag()) throws
     * NullPointerException when flag was never set.
     */
    public Boolean getFlag() {
        return flag;
    }

    public String getPayMentType() {
        return payMentType;
    }

    public List<Long> getActivityIds() {
        return activityIds;
    }

    /**
     * The stored BigDecimal is returned. BigDecimal is immutable, so unlike a Date getter, the
     * result cannot be used to change this request.
     */
    public BigDecimal getOrderAmt() {
        return orderAmt;
    }

    public String getBusiModel() {
        return busiModel;
    }

    public Long getJdOrgId() {
        return jdOrgId;
    }

    public String getIsAutoTask() {
        return isAutoTask;
    }

    public String getNoAgreeOrderCategory() {
        return noAgreeOrderCategory;
    }

    public Integer getOrderType() {
        return orderType;
    }

    /**
     * This returns the raw text as bound, never a parsed number. Callers that need a number must
     * parse it and handle null or non-numeric text.
     */
    public String getMinOrderAmt() {
        return minOrderAmt;
    }

    public String getMaxOrderAmt() {
        return maxOrderAmt;
    }

    public BigDecimal getExtAvailableAmt() {
        return extAvailableAmt;
    }

    public Date getReconcilitionDate() {
        return reconcilitionDate;
    }

    public List<Long> getInsepectionIds() {
        return insepectionIds;
    }

    /**
     * Every setter stores the argument as given, with no null check, no copy and no validation.
     */
    public void setSource(final Long source) {
        this.source = source;
    }

    public void setPurchaseOrderCode(final String purchaseOrderCode) {
        this.purchaseOrderCode = purchaseOrderCode;
    }

    /**
     * Stores the caller's list reference, not a copy. Later changes the caller makes to that list
     * show up in this request, including in its hash. The other list setters behave the same way.
     */
    public void setQueryPayPurchaseOrderInfoReqBOs(final List<QueryPayPurchaseOrderInfoReqBO> queryPayPurchaseOrderInfoReqBOs) {
        this.queryPayPurchaseOrderInfoReqBOs = queryPayPurchaseOrderInfoReqBOs;
    }

    public void setOrderId(final Long orderId) {
        this.orderId = orderId;
    }

    public void setOderIdList(final List<Long> oderIdList) {
        this.oderIdList = oderIdList;
    }

    public void setInspectionId(final Long inspectionId) {
        this.inspectionId = inspectionId;
    }

    public void setExtOrderId(final String extOrderId) {
        this.extOrderId = extOrderId;
    }

    /**
     * The caller's Date reference is stored, so a later setTime by the caller moves this bound
     * too. The pair is not checked, so a start after orderDateEnd is accepted.
     */
    public void setOrderDateStart(final Date orderDateStart) {
        this.orderDateStart = orderDateStart;
    }

    public void setOrderDateEnd(final Date orderDateEnd) {
        this.orderDateEnd = orderDateEnd;
    }

    public void setOrderDate(final Date orderDate) {
        this.orderDate = orderDate;
    }

    public void setRecvDateStart(final Date recvDateStart) {
        this.recvDateStart = recvDateStart;
    }

    public void setRecvDateEnd(final Date recvDateEnd) {
        this.recvDateEnd = recvDateEnd;
    }

    public void setSupplierNo(final Long supplierNo) {
        this.supplierNo = supplierNo;
    }

    public void setSupplierName(final String supplierName) {
        this.supplierName = supplierName;
    }

    public void setPurchaseNo(final Long purchaseNo) {
        this.purchaseNo = purchaseNo;
    }

    public void setOrderStatus(final String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setReconcilitionStatus(final String reconcilitionStatus) {
        this.reconcilitionStatus = reconcilitionStatus;
    }

    public void setPurchaseSaleType(final String purchaseSaleType) {
        this.purchaseSaleType = purchaseSaleType;
    }

    public void setPayType(final String payType) {
        this.payType = payType;
    }

    public void setPayStatus(final String payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayModel(final String payModel) {
        this.payModel = payModel;
    }

    public void setInvoceName(final String invoceName) {
        this.invoceName = invoceName;
    }

    public void setPurchaseProjectId(final Long purchaseProjectId) {
        this.purchaseProjectId = purchaseProjectId;
    }

    public void setSettleModel(final String settleModel) {
        this.settleModel = settleModel;
    }

    public void setPurchaseId(final String purchaseId) {
        this.purchaseId = purchaseId;
    }

    public void setActivityId(final Long activityId) {
        this.activityId = activityId;
    }

    public void setActivityName(final String activityName) {
        this.activityName = activityName;
    }

    public void setOrderSize(final Integer orderSize) {
        this.orderSize = orderSize;
    }

    public void setOperUnitNo(final Long operUnitNo) {
        this.operUnitNo = operUnitNo;
    }

    /**
     * Passing null returns flag to its unset state.
     */
    public void setFlag(final Boolean flag) {
        this.flag = flag;
    }

    public void setPayMentType(final String payMentType) {
        this.payMentType = payMentType;
    }

    public void setActivityIds(final List<Long> activityIds) {
        this.activityIds = activityIds;
    }

    /**
     * The value is stored with its scale unchanged. For two requests to match on amount, give both
     * the same scale: 10.0 after setScale(2) becomes 10.00.
     */
    public void setOrderAmt(final BigDecimal orderAmt) {
        this.orderAmt = orderAmt;
    }

    public void setBusiModel(final String busiModel) {
        this.busiModel = busiModel;
    }

    public void setJdOrgId(final Long jdOrgId) {
        this.jdOrgId = jdOrgId;
    }

    public void setIsAutoTask(final String isAutoTask) {
        this.isAutoTask = isAutoTask;
    }

    public void setNoAgreeOrderCategory(final String noAgreeOrderCategory) {
        this.noAgreeOrderCategory = noAgreeOrderCategory;
    }

    public void setOrderType(final Integer orderType) {
        this.orderType = orderType;
    }

    /**
     * The text is stored untrimmed and unparsed, so " 10" and "10" make two different requests.
     */
    public void setMinOrderAmt(final String minOrderAmt) {
        this.minOrderAmt = minOrderAmt;
    }

    public void setMaxOrderAmt(final String maxOrderAmt) {
        this.maxOrderAmt = maxOrderAmt;
    }

    public void setExtAvailableAmt(final BigDecimal extAvailableAmt) {
        this.extAvailableAmt = extAvailableAmt;
    }

    public void setReconcilitionDate(final Date reconcilitionDate) {
        this.reconcilitionDate = reconcilitionDate;
    }

    public void setInsepectionIds(final List<Long> insepectionIds) {
        this.insepectionIds = insepectionIds;
    }

    /**
     * Compares only the fields declared in this class, each read through its getter, in
     * declaration order. super.equals is never called, so nothing held by the base type takes part
     * in the comparison. For every field, null equals only null.
     */
    @Override
    public boolean equals(final Object o) {
        // x.equals(x) returns true without reading any field, so comparing a request with itself
        // never walks its nested list.
        if (o == this) { return true; }
        // null fails instanceof, so equals(null) returns false. A subclass instance passes this
        // check and is then decided by canEqual.
        if (!(o instanceof QueryPayPurchaseOrderInfoReqBO)) { return false; }
        final QueryPayPurchaseOrderInfoReqBO other = (QueryPayPurchaseOrderInfoReqBO) o;
        // The check is made from the other object's side. If a subclass overrides canEqual to
        // reject this type, equality fails in both directions, which keeps equals symmetric.
        if (!other.canEqual((Object) this)) { return false; }
        // Because values are read through getters, a subclass that overrides a getter changes what
        // is compared. The chain returns false at the first differing field, so fields after it
        // are not read.
        final Object this$source = this.getSource();
        final Object other$source = other.getSource();
        if (this$source == null ? other$source != null : !this$source.equals(other$source)) { return false; }
        final Object this$purchaseOrderCode = this.getPurchaseOrderCode();
        final Object other$purchaseOrderCode = other.getPurchaseOrderCode();
        if (this$purchaseOrderCode == null ? other$purchaseOrderCode != null : !this$purchaseOrderCode.equals(other$purchaseOrderCode)) {
            return false;
        }
        // Recurses into each nested request's own equals, so the no-cycle rule on the field
        // applies here too.
        final Object this$queryPayPurchaseOrderInfoReqBOs = this.getQueryPayPurchaseOrderInfoReqBOs();
        final Object other$queryPayPurchaseOrderInfoReqBOs = other.getQueryPayPurchaseOrderInfoReqBOs();
        if (this$queryPayPurchaseOrderInfoReqBOs == null ? other$queryPayPurchaseOrderInfoReqBOs != null : !this$queryPayPurchaseOrderInfoReqBOs.equals(other$queryPayPurchaseOrderInfoReqBOs)) {
            return false;
        }
        final Object this$orderId = this.getOrderId();
        final Object other$orderId = other.getOrderId();
        // Long.equals compares values, so two separately boxed Longs of 1000 are equal here even
        // though == between them would usually be false.
        if (this$orderId == null ? other$orderId != null : !this$orderId.equals(other$orderId)) { return false; }
        final Object this$oderIdList = this.getOderIdList();
        final Object other$oderIdList = other.getOderIdList();
        if (this$oderIdList == null ? other$oderIdList != null : !this$oderIdList.equals(other$oderIdList)) { return false; }
        final Object this$inspectionId = this.getInspectionId();
        final Object other$inspectionId = other.getInspectionId();
        if (this$inspectionId == null ? other$inspectionId != null : !this$inspectionId.equals(other$inspectionId)) { return false; }
        final Object this$extOrderId = this.getExtOrderId();
        final Object other$extOrderId = other.getExtOrderId();
        if (this$extOrderId == null ? other$extOrderId != null : !this$extOrderId.equals(other$extOrderId)) { return false; }
        // Date.equals compares to the millisecond. Two dates that print the same under the
        // second-precision pattern can still be unequal.
        final Object this$orderDateStart = this.getOrderDateStart();
        final Object other$orderDateStart = other.getOrderDateStart();
        if (this$orderDateStart == null ? other$orderDateStart != null : !this$orderDateStart.equals(other$orderDateStart)) { return false; }
        final Object this$orderDateEnd = this.getOrderDateEnd();
        final Object other$orderDateEnd = other.getOrderDateEnd();
        if (this$orderDateEnd == null ? other$orderDateEnd != null : !this$orderDateEnd.equals(other$orderDateEnd)) { return false; }
        final Object this$orderDate = this.getOrderDate();
        final Object other$orderDate = other.getOrderDate();
        if (this$orderDate == null ? other$orderDate != null : !this$orderDate.equals(other$orderDate)) { return false; }
        final Object this$recvDateStart = this.getRecvDateStart();
        final Object other$recvDateStart = other.getRecvDateStart();
        if (this$recvDateStart == null ? other$recvDateStart != null : !this$recvDateStart.equals(other$recvDateStart)) { return false; }
        final Object this$recvDateEnd = this.getRecvDateEnd();
        final Object other$recvDateEnd = other.getRecvDateEnd();
        if (this$recvDateEnd == null ? other$recvDateEnd != null : !this$recvDateEnd.equals(other$recvDateEnd)) { return false; }
        final Object this$supplierNo = this.getSupplierNo();
        final Object other$supplierNo = other.getSupplierNo();
        if (this$supplierNo == null ? other$supplierNo != null : !this$supplierNo.equals(other$supplierNo)) { return false; }
        final Object this$supplierName = this.getSupplierName();
        final Object other$supplierName = other.getSupplierName();
        if (this$supplierName == null ? other$supplierName != null : !this$supplierName.equals(other$supplierName)) { return false; }
        final Object this$purchaseNo = this.getPurchaseNo();
        final Object other$purchaseNo = other.getPurchaseNo();
        if (this$purchaseNo == null ? other$purchaseNo != null : !this$purchaseNo.equals(other$purchaseNo)) { return false; }
        final Object this$orderStatus = this.getOrderStatus();
        final Object other$orderStatus = other.getOrderStatus();
        if (this$orderStatus == null ? other$orderStatus != null : !this$orderStatus.equals(other$orderStatus)) { return false; }
        final Object this$reconcilitionStatus = this.getReconcilitionStatus();
        final Object other$reconcilitionStatus = other.getReconcilitionStatus();
        if (this$reconcilitionStatus == null ? other$reconcilitionStatus != null : !this$reconcilitionStatus.equals(other$reconcilitionStatus)) {
            return false;
        }
        final Object this$purchaseSaleType = this.getPurchaseSaleType();
        final Object other$purchaseSaleType = other.getPurchaseSaleType();
        if (this$purchaseSaleType == null ? other$purchaseSaleType != null : !this$purchaseSaleType.equals(other$purchaseSaleType)) {
            return false;
        }
        final Object this$payType = this.getPayType();
        final Object other$payType = other.getPayType();
        if (this$payType == null ? other$payType != null : !this$payType.equals(other$payType)) { return false; }
        final Object this$payStatus = this.getPayStatus();
        final Object other$payStatus = other.getPayStatus();
        if (this$payStatus == null ? other$payStatus != null : !this$payStatus.equals(other$payStatus)) { return false; }
        final Object this$payModel = this.getPayModel();
        final Object other$payModel = other.getPayModel();
        if (this$payModel == null ? other$payModel != null : !this$payModel.equals(other$payModel)) { return false; }
        final Object this$invoceName = this.getInvoceName();
        final Object other$invoceName = other.getInvoceName();
        if (this$invoceName == null ? other$invoceName != null : !this$invoceName.equals(other$invoceName)) { return false; }
        final Object this$purchaseProjectId = this.getPurchaseProjectId();
        final Object other$purchaseProjectId = other.getPurchaseProjectId();
        if (this$purchaseProjectId == null ? other$purchaseProjectId != null : !this$purchaseProjectId.equals(other$purchaseProjectId)) {
            return false;
        }
        final Object this$settleModel = this.getSettleModel();
        final Object other$settleModel = other.getSettleModel();
        if (this$settleModel == null ? other$settleModel != null : !this$settleModel.equals(other$settleModel)) { return false; }
        final Object this$purchaseId = this.getPurchaseId();
        final Object other$purchaseId = other.getPurchaseId();
        if (this$purchaseId == null ? other$purchaseId != null : !this$purchaseId.equals(other$purchaseId)) { return false; }
        final Object this$activityId = this.getActivityId();
        final Object other$activityId = other.getActivityId();
        if (this$activityId == null ? other$activityId != null : !this$activityId.equals(other$activityId)) { return false; }
        final Object this$activityName = this.getActivityName();
        final Object other$activityName = other.getActivityName();
        if (this$activityName == null ? other$activityName != null : !this$activityName.equals(other$activityName)) { return false; }
        final Object this$orderSize = this.getOrderSize();
        final Object other$orderSize = other.getOrderSize();
        if (this$orderSize == null ? other$orderSize != null : !this$orderSize.equals(other$orderSize)) { return false; }
        final Object this$operUnitNo = this.getOperUnitNo();
        final Object other$operUnitNo = other.getOperUnitNo();
        if (this$operUnitNo == null ? other$operUnitNo != null : !this$operUnitNo.equals(other$operUnitNo)) { return false; }
        final Object this$flag = this.getFlag();
        final Object other$flag = other.getFlag();
        if (this$flag == null ? other$flag != null : !this$flag.equals(other$flag)) { return false; }
        final Object this$payMentType = this.getPayMentType();
        final Object other$payMentType = other.getPayMentType();
        if (this$payMentType == null ? other$payMentType != null : !this$payMentType.equals(other$payMentType)) { return false; }
        // Lists are equal only when they hold equal elements in the same order. [1, 2] differs
        // from [2, 1], and a null list differs from an empty one. The same rule holds for
        // oderIdList and insepectionIds.
        final Object this$activityIds = this.getActivityIds();
        final Object other$activityIds = other.getActivityIds();
        if (this$activityIds == null ? other$activityIds != null : !this$activityIds.equals(other$activityIds)) { return false; }
        final Object this$orderAmt = this.getOrderAmt();
        final Object other$orderAmt = other.getOrderAmt();
        if (this$orderAmt == null ? other$orderAmt != null : !this$orderAmt.equals(other$orderAmt)) { return false; }
        final Object this$busiModel = this.getBusiModel();
        final Object other$busiModel = other.getBusiModel();
        if (this$busiModel == null ? other$busiModel != null : !this$busiModel.equals(other$busiModel)) { return false; }
        final Object this$jdOrgId = this.getJdOrgId();
        final Object other$jdOrgId = other.getJdOrgId();
        if (this$jdOrgId == null ? other$jdOrgId != null : !this$jdOrgId.equals(other$jdOrgId)) { return false; }
        final Object this$isAutoTask = this.getIsAutoTask();
        final Object other$isAutoTask = other.getIsAutoTask();
        if (this$isAutoTask == null ? other$isAutoTask != null : !this$isAutoTask.equals(other$isAutoTask)) { return false; }
        final Object this$noAgreeOrderCategory = this.getNoAgreeOrderCategory();
        final Object other$noAgreeOrderCategory = other.getNoAgreeOrderCategory();
        if (this$noAgreeOrderCategory == null ? other$noAgreeOrderCategory != null : !this$noAgreeOrderCategory.equals(other$noAgreeOrderCategory)) {
            return false;
        }
        final Object this$orderType = this.getOrderType();
        final Object other$orderType = other.getOrderType();
        if (this$orderType == null ? other$orderType != null : !this$orderType.equals(other$orderType)) { return false; }
        final Object this$minOrderAmt = this.getMinOrderAmt();
        final Object other$minOrderAmt = other.getMinOrderAmt();
        if (this$minOrderAmt == null ? other$minOrderAmt != null : !this$minOrderAmt.equals(other$minOrderAmt)) { return false; }
        final Object this$maxOrderAmt = this.getMaxOrderAmt();
        final Object other$maxOrderAmt = other.getMaxOrderAmt();
        if (this$maxOrderAmt == null ? other$maxOrderAmt != null : !this$maxOrderAmt.equals(other$maxOrderAmt)) { return false; }
        final Object this$extAvailableAmt = this.getExtAvailableAmt();
        final Object other$extAvailableAmt = other.getExtAvailableAmt();
        if (this$extAvailableAmt == null ? other$extAvailableAmt != null : !this$extAvailableAmt.equals(other$extAvailableAmt)) {
            return false;
        }
        final Object this$reconcilitionDate = this.getReconcilitionDate();
        final Object other$reconcilitionDate = other.getReconcilitionDate();
        if (this$reconcilitionDate == null ? other$reconcilitionDate != null : !this$reconcilitionDate.equals(other$reconcilitionDate)) {
            return false;
        }
        final Object this$insepectionIds = this.getInsepectionIds();
        final Object other$insepectionIds = other.getInsepectionIds();
        if (this$insepectionIds == null ? other$insepectionIds != null : !this$insepectionIds.equals(other$insepectionIds)) { return false; }
        // orderSource is compared last, in the same position it takes in hashCode and toString.
        final Object this$orderSource = this.getOrderSource();
        final Object other$orderSource = other.getOrderSource();
        if (this$orderSource == null ? other$orderSource != null : !this$orderSource.equals(other$orderSource)) { return false; }
        // This line is reached only after every declared field has matched.
        return true;
    }

    /**
     * Lets a subclass opt out of equality with this class. Any subclass that adds fields to equals
     * should override this too.
     */
    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof QueryPayPurchaseOrderInfoReqBO;
    }

    /**
     * Must read exactly the fields equals reads, or equal requests could hash differently. When
     * adding a field, add it to equals, hashCode and toString together.
     */
    @Override
    public int hashCode() {
        // Each step computes result * 59 + the field's hash, using 43 for a null field. With every
        // field null, the first step gives 1 * 59 + 43 = 102 and the second gives 102 * 59 + 43 =
        // 6061. The int silently wraps on overflow, which is acceptable for a hash. Reordering the
        // fields changes every resulting value.
        final int PRIME = 59;
        int result = 1;
        final Object $source = this.getSource();
        // Long.hashCode folds the high and low 32 bits, so source = 5 hashes to 5, and this first
        // step then gives 1 * 59 + 5 = 64.
        result = result * PRIME + ($source == null ? 43 : $source.hashCode());
        final Object $purchaseOrderCode = this.getPurchaseOrderCode();
        // With source null the running value is 102. A purchaseOrderCode of "PO" hashes to 80 * 31
        // + 79 = 2559, so this step gives 102 * 59 + 2559 = 8577.
        result = result * PRIME + ($purchaseOrderCode == null ? 43 : $purchaseOrderCode.hashCode());
        final Object $queryPayPurchaseOrderInfoReqBOs = this.getQueryPayPurchaseOrderInfoReqBOs();
        // The nested list's hash calls hashCode on every nested request, so the cost grows with
        // the number of nested requests at all depths.
        result = result * PRIME + ($queryPayPurchaseOrderInfoReqBOs == null ? 43 : $queryPayPurchaseOrderInfoReqBOs.hashCode());
        final Object $orderId = this.getOrderId();
        result = result * PRIME + ($orderId == null ? 43 : $orderId.hashCode());
        final Object $oderIdList = this.getOderIdList();
        result = result * PRIME + ($oderIdList == null ? 43 : $oderIdList.hashCode());
        final Object $inspectionId = this.getInspectionId();
        result = result * PRIME + ($inspectionId == null ? 43 : $inspectionId.hashCode());
        final Object $extOrderId = this.getExtOrderId();
        result = result * PRIME + ($extOrderId == null ? 43 : $extOrderId.hashCode());
        final Object $orderDateStart = this.getOrderDateStart();
        // Date.hashCode folds the millisecond time, so dates that differ only in milliseconds
        // usually hash apart, in step with equals.
        result = result * PRIME + ($orderDateStart == null ? 43 : $orderDateStart.hashCode());
        final Object $orderDateEnd = this.getOrderDateEnd();
        result = result * PRIME + ($orderDateEnd == null ? 43 : $orderDateEnd.hashCode());
        final Object $orderDate = this.getOrderDate();
        result = result * PRIME + ($orderDate == null ? 43 : $orderDate.hashCode());
        final Object $recvDateStart = this.getRecvDateStart();
        result = result * PRIME + ($recvDateStart == null ? 43 : $recvDateStart.hashCode());
        final Object $recvDateEnd = this.getRecvDateEnd();
        result = result * PRIME + ($recvDateEnd == null ? 43 : $recvDateEnd.hashCode());
        final Object $supplierNo = this.getSupplierNo();
        result = result * PRIME + ($supplierNo == null ? 43 : $supplierNo.hashCode());
        final Object $supplierName = this.getSupplierName();
        result = result * PRIME + ($supplierName == null ? 43 : $supplierName.hashCode());
        final Object $purchaseNo = this.getPurchaseNo();
        result = result * PRIME + ($purchaseNo == null ? 43 : $purchaseNo.hashCode());
        final Object $orderStatus = this.getOrderStatus();
        result = result * PRIME + ($orderStatus == null ? 43 : $orderStatus.hashCode());
        final Object $reconcilitionStatus = this.getReconcilitionStatus();
        result = result * PRIME + ($reconcilitionStatus == null ? 43 : $reconcilitionStatus.hashCode());
        final Object $purchaseSaleType = this.getPurchaseSaleType();
        result = result * PRIME + ($purchaseSaleType == null ? 43 : $purchaseSaleType.hashCode());
        final Object $payType = this.getPayType();
        result = result * PRIME + ($payType == null ? 43 : $payType.hashCode());
        final Object $payStatus = this.getPayStatus();
        result = result * PRIME + ($payStatus == null ? 43 : $payStatus.hashCode());
        final Object $payModel = this.getPayModel();
        result = result * PRIME + ($payModel == null ? 43 : $payModel.hashCode());
        final Object $invoceName = this.getInvoceName();
        result = result * PRIME + ($invoceName == null ? 43 : $invoceName.hashCode());
        final Object $purchaseProjectId = this.getPurchaseProjectId();
        result = result * PRIME + ($purchaseProjectId == null ? 43 : $purchaseProjectId.hashCode());
        final Object $settleModel = this.getSettleModel();
        result = result * PRIME + ($settleModel == null ? 43 : $settleModel.hashCode());
        final Object $purchaseId = this.getPurchaseId();
        result = result * PRIME + ($purchaseId == null ? 43 : $purchaseId.hashCode());
        final Object $activityId = this.getActivityId();
        result = result * PRIME + ($activityId == null ? 43 : $activityId.hashCode());
        final Object $activityName = this.getActivityName();
        result = result * PRIME + ($activityName == null ? 43 : $activityName.hashCode());
        final Object $orderSize = this.getOrderSize();
        result = result * PRIME + ($orderSize == null ? 43 : $orderSize.hashCode());
        final Object $operUnitNo = this.getOperUnitNo();
        result = result * PRIME + ($operUnitNo == null ? 43 : $operUnitNo.hashCode());
        final Object $flag = this.getFlag();
        // flag contributes 43 when null, 1231 for TRUE and 1237 for FALSE, so each of its three
        // states feeds a different value into the result.
        result = result * PRIME + ($flag == null ? 43 : $flag.hashCode());
        final Object $payMentType = this.getPayMentType();
        result = result * PRIME + ($payMentType == null ? 43 : $payMentType.hashCode());
        final Object $activityIds = this.getActivityIds();
        // List.hashCode depends on order. For Long elements, [1, 2] gives 31 * (31 * 1 + 1) + 2 =
        // 994, and [2, 1] gives 31 * (31 * 1 + 2) + 1 = 1024. An empty list hashes to 1, while a
        // null list adds 43.
        result = result * PRIME + ($activityIds == null ? 43 : $activityIds.hashCode());
        final Object $orderAmt = this.getOrderAmt();
        result = result * PRIME + ($orderAmt == null ? 43 : $orderAmt.hashCode());
        final Object $busiModel = this.getBusiModel();
        result = result * PRIME + ($busiModel == null ? 43 : $busiModel.hashCode());
        final Object $jdOrgId = this.getJdOrgId();
        result = result * PRIME + ($jdOrgId == null ? 43 : $jdOrgId.hashCode());
        final Object $isAutoTask = this.getIsAutoTask();
        result = result * PRIME + ($isAutoTask == null ? 43 : $isAutoTask.hashCode());
        final Object $noAgreeOrderCategory = this.getNoAgreeOrderCategory();
        result = result * PRIME + ($noAgreeOrderCategory == null ? 43 : $noAgreeOrderCategory.hashCode());
        final Object $orderType = this.getOrderType();
        result = result * PRIME + ($orderType == null ? 43 : $orderType.hashCode());
        final Object $minOrderAmt = this.getMinOrderAmt();
        result = result * PRIME + ($minOrderAmt == null ? 43 : $minOrderAmt.hashCode());
        final Object $maxOrderAmt = this.getMaxOrderAmt();
        result = result * PRIME + ($maxOrderAmt == null ? 43 : $maxOrderAmt.hashCode());
        final Object $extAvailableAmt = this.getExtAvailableAmt();
        result = result * PRIME + ($extAvailableAmt == null ? 43 : $extAvailableAmt.hashCode());
        final Object $reconcilitionDate = this.getReconcilitionDate();
        result = result * PRIME + ($reconcilitionDate == null ? 43 : $reconcilitionDate.hashCode());
        final Object $insepectionIds = this.getInsepectionIds();
        result = result * PRIME + ($insepectionIds == null ? 43 : $insepectionIds.hashCode());
        final Object $orderSource = this.getOrderSource();
        result = result * PRIME + ($orderSource == null ? 43 : $orderSource.hashCode());
        // Nothing is cached. The value is recomputed on each call and changes whenever a field, a
        // held list or a held Date changes.
        return result;
    }

    /**
     * Dates print through Date.toString, not through the request pattern. Nested requests print in
     * full, so output grows with nesting depth.
     */
    @Override
    public String toString() {
        // String concatenation prints an unset field as null, so a field left unset and one set to
        // the text "null" print the same.
        return "QueryPayPurchaseOrderInfoReqBO(source=" + this.getSource() +
                ", purchaseOrderCode=" + this.getPurchaseOrderCode() +
                ", queryPayPurchaseOrderInfoReqBOs=" + this.getQueryPayPurchaseOrderInfoReqBOs() +
                ", orderId=" + this.getOrderId() +
                ", oderIdList=" + this.getOderIdList() +
                ", inspectionId=" + this.getInspectionId() +
                ", extOrderId=" + this.getExtOrderId() +
                ", orderDateStart=" + this.getOrderDateStart() +
                ", orderDateEnd=" + this.getOrderDateEnd() +
                ", orderDate=" + this.getOrderDate() +
                ", recvDateStart=" + this.getRecvDateStart() +
                ", recvDateEnd=" + this.getRecvDateEnd() +
                ", supplierNo=" + this.getSupplierNo() +
                ", supplierName=" + this.getSupplierName() +
                ", purchaseNo=" + this.getPurchaseNo() +
                ", orderStatus=" + this.getOrderStatus() +
                ", reconcilitionStatus=" + this.getReconcilitionStatus() +
                ", purchaseSaleType=" + this.getPurchaseSaleType() +
                ", payType=" + this.getPayType() +
                ", payStatus=" + this.getPayStatus() +
                ", payModel=" + this.getPayModel() +
                ", invoceName=" + this.getInvoceName() +
                ", purchaseProjectId=" + this.getPurchaseProjectId() +
                ", settleModel=" + this.getSettleModel() +
                ", purchaseId=" + this.getPurchaseId() +
                ", activityId=" + this.getActivityId() +
                ", activityName=" + this.getActivityName() +
                ", orderSize=" + this.getOrderSize() +
                ", operUnitNo=" + this.getOperUnitNo() +
                ", flag=" + this.getFlag() +
                ", payMentType=" + this.getPayMentType() +
                ", activityIds=" + this.getActivityIds() +
                ", orderAmt=" + this.getOrderAmt() +
                ", busiModel=" + this.getBusiModel() +
                ", jdOrgId=" + this.getJdOrgId() +
                ", isAutoTask=" + this.getIsAutoTask() +
                ", noAgreeOrderCategory=" + this.getNoAgreeOrderCategory() +
                ", orderType=" + this.getOrderType() +
                ", minOrderAmt=" + this.getMinOrderAmt() +
                ", maxOrderAmt=" + this.getMaxOrderAmt() +
                ", extAvailableAmt=" + this.getExtAvailableAmt() +
                ", reconcilitionDate=" + this.getReconcilitionDate() +
                ", insepectionIds=" + this.getInsepectionIds() +
                ", orderSource=" + this.getOrderSource() +
                ")";
    }

    /**
     * This getter is declared apart from the other accessors, yet orderSource is read by equals,
     * hashCode and toString like every other field.
     */
    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }
}
