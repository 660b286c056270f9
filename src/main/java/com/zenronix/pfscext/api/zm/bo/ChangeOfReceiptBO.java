/*
 * Holds the data of one order change as a mutable, serializable bean: order identifiers, original
 * and current purchase and sale totals, the changed item list, delivery lists, payment details,
 * and operator and company fields. Values go in only through the setters and come out only through
 * the getters, and no method here computes, converts or checks anything, so amounts, ratios and
 * status strings are stored exactly as given, null included. equals, hashCode and toString each
 * read every field through its getter in declaration order, so a new field must be added to all
 * three to keep them consistent. hashCode reads mutable state, so an instance should not be
 * changed while it is a key in a hash-based collection.
 */
package com.zenronix.pfscext.api.zm.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.List;

/**
 * 变更单BO对象
 */
public class ChangeOfReceiptBO implements Serializable {
    /**
     * Fixed so that Java serialization accepts streams written by earlier builds of this class as
     * long as the field changes are compatible. Changing the number makes reading old streams fail
     * with InvalidClassException. Serializing an instance also requires the list implementations
     * and their ChangOfReceiptItemBO and SendGoodsNoBO elements to be serializable, or writing
     * throws NotSerializableException.
     */
    private static final long serialVersionUID = -2972417737404669334L;

    /**
     * 单据id
     */
    private Long inspectionId;

    /**
     * 商品清单订单编号
     */
    private String orderCode;

    /**
     * 订单编号
     */
    private String parentOrderId;

    /**
     * 原采购总金额
     */
    private BigDecimal purchearOriginalOrderAmt;

    /**
     * 现采购总金额
     */
    private BigDecimal purchearNowOrderAmt;

    /**
     * 原销售总金额
     */
    private BigDecimal saleOriginalOrderAmt;

    /**
     * 现销售总金额
     */
    private BigDecimal saleNowOrderAmt;

    /**
     * 变更时间
     */
    private Date changeDate;

    /**
     * 备注
     */
    private String remark;

    /**
     * 商品变更列表
     */
    private List<ChangOfReceiptItemBO> changOfReceiptItemBOS;

    /**
     * 业务模式
     */
    private String busiModel;

    /**
     * 支付方式
     */
    private String payType;

    /**
     * 交货列表
     */
    private List<SendGoodsNoBO> sendGoodsNoBOList;

    /**
     * 交货id
     */
    private List<String> sendGoodsNos;

    /**
     * 付款比例
     */
    private String payRatio;

    /**
     * 付款状态
     */
    private String payStatus;

    /**
     * 本期应付数量
     */
    private BigDecimal quantity;

    /**
     * 付款时间
     */
    private Date payTime;

    /**
     * Plain string with no format rule applied here. It takes part in equals, hashCode and
     * toString like every other field.
     */
    private String payName;

    /**
     * 付款金额
     */
    private BigDecimal orderAmt;

    /**
     * 累计应付款金额
     */
    private BigDecimal payOrderAmt;

    /**
     * 公司名称
     */
    private String recName;

    /**
     * 预付款比例
     */
    private String prepaymentRatio;

    /**
     * 操作人id
     */
    private Long operatorId;

    /**
     * 操作人名字
     */
    private String operatorName;

    /**
     * 公司id
     */
    private Long companyId;

    /**
     * 公司名字
     */
    private String companyName;

    /**
     * Stored as given and never derived from the other order fields. A null value is allowed and
     * is printed as "null" by toString.
     */
    private String outRefundOrderSn;

    /**
     * Free-form string with no check against any set of allowed values. Two instances differing
     * only here compare unequal.
     */
    private String flowType;

    /**
     * Kept separately from payType. Setting one never updates the other, and both must match for
     * equals to return true.
     */
    private String paymentType;

    /**
     * Held as a plain string with no address parsing or validation. Whatever the caller supplies
     * is compared, hashed and printed as is.
     */
    private String ipAddress;

    /**
     * A BigDecimal, unlike payRatio and prepaymentRatio, which are strings. Its equality uses
     * BigDecimal.equals, so 0.1 and 0.10 count as different values here.
     */
    private BigDecimal warrantyRatio;

    /**
     * Each getter returns the field itself with no copy or default, so an unset field comes back
     * as null.
     */
    public Long getInspectionId() {
        return inspectionId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getParentOrderId() {
        return parentOrderId;
    }

    /**
     * Original and current totals are independent fields. Nothing here computes their difference
     * or keeps them in step with the item list.
     */
    public BigDecimal getPurchearOriginalOrderAmt() {
        return purchearOriginalOrderAmt;
    }

    public BigDecimal getPurchearNowOrderAmt() {
        return purchearNowOrderAmt;
    }

    public BigDecimal getSaleOriginalOrderAmt() {
        return saleOriginalOrderAmt;
    }

    public BigDecimal getSaleNowOrderAmt() {
        return saleNowOrderAmt;
    }

    /**
     * Returns the stored java.sql.Date reference. A caller that calls setTime on it also changes
     * this object's equality and hash.
     */
    public Date getChangeDate() {
        return changeDate;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returns the same list the setter stored. Adding or removing items through it changes this
     * object's equals and hashCode results.
     */
    public List<ChangOfReceiptItemBO> getChangOfReceiptItemBOS() {
        return changOfReceiptItemBOS;
    }

    public String getBusiModel() {
        return busiModel;
    }

    public String getPayType() {
        return payType;
    }

    /**
     * Hands out the live delivery list, not a copy.
     */
    public List<SendGoodsNoBO> getSendGoodsNoBOList() {
        return sendGoodsNoBOList;
    }

    /**
     * The returned list is the stored one, so edits made through it are visible to every holder of
     * this object.
     */
    public List<String> getSendGoodsNos() {
        return sendGoodsNos;
    }

    /**
     * Ratio strings are returned unparsed. Any numeric meaning must be worked out by the caller.
     */
    public String getPayRatio() {
        return payRatio;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public Date getPayTime() {
        return payTime;
    }

    public String getPayName() {
        return payName;
    }

    public BigDecimal getOrderAmt() {
        return orderAmt;
    }

    public BigDecimal getPayOrderAmt() {
        return payOrderAmt;
    }

    public String getRecName() {
        return recName;
    }

    public String getPrepaymentRatio() {
        return prepaymentRatio;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getOutRefundOrderSn() {
        return outRefundOrderSn;
    }

    public String getFlowType() {
        return flowType;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public BigDecimal getWarrantyRatio() {
        return warrantyRatio;
    }

    /**
     * Setters assign the argument directly, accept null, and do no validation or trimming.
     */
    public void setInspectionId(final Long inspectionId) {
        this.inspectionId = inspectionId;
    }

    public void setOrderCode(final String orderCode) {
        this.orderCode = orderCode;
    }

    public void setParentOrderId(final String parentOrderId) {
        this.parentOrderId = parentOrderId;
    }

    /**
     * Any BigDecimal is accepted, including negative or differently scaled values. The scale is
     * kept and later affects equals and hashCode.
     */
    public void setPurchearOriginalOrderAmt(final BigDecimal purchearOriginalOrderAmt) {
        this.purchearOriginalOrderAmt = purchearOriginalOrderAmt;
    }

    public void setPurchearNowOrderAmt(final BigDecimal purchearNowOrderAmt) {
        this.purchearNowOrderAmt = purchearNowOrderAmt;
    }

    public void setSaleOriginalOrderAmt(final BigDecimal saleOriginalOrderAmt) {
        this.saleOriginalOrderAmt = saleOriginalOrderAmt;
    }

    public void setSaleNowOrderAmt(final BigDecimal saleNowOrderAmt) {
        this.saleNowOrderAmt = saleNowOrderAmt;
    }

    /**
     * Stores the caller's Date object itself, so later changes the caller makes to it show up
     * here.
     */
    public void setChangeDate(final Date changeDate) {
        this.changeDate = changeDate;
    }

    public void setRemark(final String remark) {
        this.remark = remark;
    }

    /**
     * Keeps a reference to the caller's list. The caller and this object then share one list, and
     * changes by either are seen by both.
     */
    public void setChangOfReceiptItemBOS(final List<ChangOfReceiptItemBO> changOfReceiptItemBOS) {
        this.changOfReceiptItemBOS = changOfReceiptItemBOS;
    }

    public void setBusiModel(final String busiModel) {
        this.busiModel = busiModel;
    }

    public void setPayType(final String payType) {
        this.payType = payType;
    }

    /**
     * Stored by reference, like the item list above.
     */
    public void setSendGoodsNoBOList(final List<SendGoodsNoBO> sendGoodsNoBOList) {
        this.sendGoodsNoBOList = sendGoodsNoBOList;
    }

    /**
     * Stored by reference, with no check that the IDs match the entries in sendGoodsNoBOList.
     */
    public void setSendGoodsNos(final List<String> sendGoodsNos) {
        this.sendGoodsNos = sendGoodsNos;
    }

    public void setPayRatio(final String payRatio) {
        this.payRatio = payRatio;
    }

    public void setPayStatus(final String payStatus) {
        this.payStatus = payStatus;
    }

    public void setQuantity(final BigDecimal quantity) {
        this.quantity = quantity;
    }

    public void setPayTime(final Date payTime) {
        this.payTime = payTime;
    }

    public void setPayName(final String payName) {
        this.payName = payName;
    }

    public void setOrderAmt(final BigDecimal orderAmt) {
        this.orderAmt = orderAmt;
    }

    public void setPayOrderAmt(final BigDecimal payOrderAmt) {
        this.payOrderAmt = payOrderAmt;
    }

    public void setRecName(final String recName) {
        this.recName = recName;
    }

    /**
     * Stored as text. Nothing relates it to payRatio or warrantyRatio.
     */
    public void setPrepaymentRatio(final String prepaymentRatio) {
        this.prepaymentRatio = prepaymentRatio;
    }

    public void setOperatorId(final Long operatorId) {
        this.operatorId = operatorId;
    }

    public void setOperatorName(final String operatorName) {
        this.operatorName = operatorName;
    }

    public void setCompanyId(final Long companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(final String companyName) {
        this.companyName = companyName;
    }

    public void setOutRefundOrderSn(final String outRefundOrderSn) {
        this.outRefundOrderSn = outRefundOrderSn;
    }

    public void setFlowType(final String flowType) {
        this.flowType = flowType;
    }

    public void setPaymentType(final String paymentType) {
        this.paymentType = paymentType;
    }

    public void setIpAddress(final String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setWarrantyRatio(final BigDecimal warrantyRatio) {
        this.warrantyRatio = warrantyRatio;
    }

    /**
     * Value equality over every field. It returns false at the first field that differs, so the
     * comparison cost depends on how early the instances diverge.
     */
    @Override
    public boolean equals(final Object o) {
        // Same reference: equal without reading any field.
        if (o == this) return true;
        // Also rejects null, since null is never an instance of any type.
        if (!(o instanceof ChangeOfReceiptBO)) return false;
        final ChangeOfReceiptBO other = (ChangeOfReceiptBO) o;
        // Lets a subclass that overrides canEqual refuse equality with a plain ChangeOfReceiptBO.
        // This keeps a.equals(b) and b.equals(a) giving the same answer.
        if (!other.canEqual((Object) this)) return false;
        final Object this$inspectionId = this.getInspectionId();
        final Object other$inspectionId = other.getInspectionId();
        // Null-safe pattern used for every field: two nulls match, null against a value does not
        // match, otherwise the field's own equals decides.
        if (this$inspectionId == null ? other$inspectionId != null : !this$inspectionId.equals(other$inspectionId))
            return false;
        final Object this$orderCode = this.getOrderCode();
        final Object other$orderCode = other.getOrderCode();
        if (this$orderCode == null ? other$orderCode != null : !this$orderCode.equals(other$orderCode)) return false;
        final Object this$parentOrderId = this.getParentOrderId();
        final Object other$parentOrderId = other.getParentOrderId();
        if (this$parentOrderId == null ? other$parentOrderId != null : !this$parentOrderId.equals(other$parentOrderId))
            return false;
        final Object this$purchearOriginalOrderAmt = this.getPurchearOriginalOrderAmt();
        final Object other$purchearOriginalOrderAmt = other.getPurchearOriginalOrderAmt();
        // BigDecimal.equals compares the scale too. For example, 100.00 and 100 are unequal here
        // even though compareTo would report them as equal.
        if (this$purchearOriginalOrderAmt == null ? other$purchearOriginalOrderAmt != null : !this$purchearOriginalOrderAmt.equals(other$purchearOriginalOrderAmt))
            return false;
        final Object this$purchearNowOrderAmt = this.getPurchearNowOrderAmt();
        final Object other$purchearNowOrderAmt = other.getPurchearNowOrderAmt();
        if (this$purchearNowOrderAmt == null ? other$purchearNowOrderAmt != null : !this$purchearNowOrderAmt.equals(other$purchearNowOrderAmt))
            return false;
        final Object this$saleOriginalOrderAmt = this.getSaleOriginalOrderAmt();
        final Object other$saleOriginalOrderAmt = other.getSaleOriginalOrderAmt();
        if (this$saleOriginalOrderAmt == null ? other$saleOriginalOrderAmt != null : !this$saleOriginalOrderAmt.equals(other$saleOriginalOrderAmt))
            return false;
        final Object this$saleNowOrderAmt = this.getSaleNowOrderAmt();
        final Object other$saleNowOrderAmt = other.getSaleNowOrderAmt();
        if (this$saleNowOrderAmt == null ? other$saleNowOrderAmt != null : !this$saleNowOrderAmt.equals(other$saleNowOrderAmt))
            return false;
        final Object this$changeDate = this.getChangeDate();
        final Object other$changeDate = other.getChangeDate();
        // Date equality compares the millisecond value, so two dates on the same day with
        // different times are unequal.
        if (this$changeDate == null ? other$changeDate != null : !this$changeDate.equals(other$changeDate))
            return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        final Object this$changOfReceiptItemBOS = this.getChangOfReceiptItemBOS();
        final Object other$changOfReceiptItemBOS = other.getChangOfReceiptItemBOS();
        // List equality is element by element and order-sensitive. A reordered item list makes the
        // two instances unequal, and the result depends on the elements' own equals.
        if (this$changOfReceiptItemBOS == null ? other$changOfReceiptItemBOS != null : !this$changOfReceiptItemBOS.equals(other$changOfReceiptItemBOS))
            return false;
        final Object this$busiModel = this.getBusiModel();
        final Object other$busiModel = other.getBusiModel();
        if (this$busiModel == null ? other$busiModel != null : !this$busiModel.equals(other$busiModel))
            return false;
        final Object this$payType = this.getPayType();
        final Object other$payType = other.getPayType();
        if (this$payType == null ? other$payType != null : !this$payType.equals(other$payType)) return false;
        final Object this$sendGoodsNoBOList = this.getSendGoodsNoBOList();
        final Object other$sendGoodsNoBOList = other.getSendGoodsNoBOList();
        // Same ordered, element-wise list comparison as for the item list.
        if (this$sendGoodsNoBOList == null ? other$sendGoodsNoBOList != null : !this$sendGoodsNoBOList.equals(other$sendGoodsNoBOList))
            return false;
        final Object this$sendGoodsNos = this.getSendGoodsNos();
        final Object other$sendGoodsNos = other.getSendGoodsNos();
        // Compared as an ordered list of strings. Duplicates and their positions count.
        if (this$sendGoodsNos == null ? other$sendGoodsNos != null : !this$sendGoodsNos.equals(other$sendGoodsNos))
            return false;
        final Object this$payRatio = this.getPayRatio();
        final Object other$payRatio = other.getPayRatio();
        if (this$payRatio == null ? other$payRatio != null : !this$payRatio.equals(other$payRatio)) return false;
        final Object this$payStatus = this.getPayStatus();
        final Object other$payStatus = other.getPayStatus();
        if (this$payStatus == null ? other$payStatus != null : !this$payStatus.equals(other$payStatus)) return false;
        final Object this$quantity = this.getQuantity();
        final Object other$quantity = other.getQuantity();
        // Scale-sensitive like the other BigDecimal fields: a quantity of 1 does not equal 1.0.
        if (this$quantity == null ? other$quantity != null : !this$quantity.equals(other$quantity)) return false;
        final Object this$payTime = this.getPayTime();
        final Object other$payTime = other.getPayTime();
        if (this$payTime == null ? other$payTime != null : !this$payTime.equals(other$payTime)) return false;
        final Object this$payName = this.getPayName();
        final Object other$payName = other.getPayName();
        if (this$payName == null ? other$payName != null : !this$payName.equals(other$payName)) return false;
        final Object this$orderAmt = this.getOrderAmt();
        final Object other$orderAmt = other.getOrderAmt();
        if (this$orderAmt == null ? other$orderAmt != null : !this$orderAmt.equals(other$orderAmt)) return false;
        final Object this$payOrderAmt = this.getPayOrderAmt();
        final Object other$payOrderAmt = other.getPayOrderAmt();
        if (this$payOrderAmt == null ? other$payOrderAmt != null : !this$payOrderAmt.equals(other$payOrderAmt))
            return false;
        final Object this$recName = this.getRecName();
        final Object other$recName = other.getRecName();
        if (this$recName == null ? other$recName != null : !this$recName.equals(other$recName)) return false;
        final Object this$prepaymentRatio = this.getPrepaymentRatio();
        final Object other$prepaymentRatio = other.getPrepaymentRatio();
        if (this$prepaymentRatio == null ? other$prepaymentRatio != null : !this$prepaymentRatio.equals(other$prepaymentRatio))
            return false;
        final Object this$operatorId = this.getOperatorId();
        final Object other$operatorId = other.getOperatorId();
        if (this$operatorId == null ? other$operatorId != null : !this$operatorId.equals(other$operatorId))
            return false;
        final Object this$operatorName = this.getOperatorName();
        final Object other$operatorName = other.getOperatorName();
        if (this$operatorName == null ? other$operatorName != null : !this$operatorName.equals(other$operatorName))
            return false;
        final Object this$companyId = this.getCompanyId();
        final Object other$companyId = other.getCompanyId();
        if (this$companyId == null ? other$companyId != null : !this$companyId.equals(other$companyId)) return false;
        final Object this$companyName = this.getCompanyName();
        final Object other$companyName = other.getCompanyName();
        if (this$companyName == null ? other$companyName != null : !this$companyName.equals(other$companyName))
            return false;
        final Object this$outRefundOrderSn = this.getOutRefundOrderSn();
        final Object other$outRefundOrderSn = other.getOutRefundOrderSn();
        if (this$outRefundOrderSn == null ? other$outRefundOrderSn != null : !this$outRefundOrderSn.equals(other$outRefundOrderSn))
            return false;
        final Object this$flowType = this.getFlowType();
        final Object other$flowType = other.getFlowType();
        if (this$flowType == null ? other$flowType != null : !this$flowType.equals(other$flowType)) return false;
        final Object this$paymentType = this.getPaymentType();
        final Object other$paymentType = other.getPaymentType();
        if (this$paymentType == null ? other$paymentType != null : !this$paymentType.equals(other$paymentType))
            return false;
        final Object this$ipAddress = this.getIpAddress();
        final Object other$ipAddress = other.getIpAddress();
        if (this$ipAddress == null ? other$ipAddress != null : !this$ipAddress.equals(other$ipAddress)) return false;
        final Object this$warrantyRatio = this.getWarrantyRatio();
        final Object other$warrantyRatio = other.getWarrantyRatio();
        if (this$warrantyRatio == null ? other$warrantyRatio != null : !this$warrantyRatio.equals(other$warrantyRatio))
            return false;
        // Reached only when all fields matched.
        return true;
    }

    /**
     * Protected hook for equals. A subclass with extra fields should override it to test for its
     * own type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ChangeOfReceiptBO;
    }

    /**
     * Combines the hashes of the fields in the same order equals compares them, so equal objects
     * always get equal hashes.
     */
    @Override
    public int hashCode() {
        // Each step computes result = result * 59 + fieldHash, with 43 used for a null field. For
        // example, with inspectionId null the first step gives 1 * 59 + 43 = 102. With
        // inspectionId 5L it gives 1 * 59 + 5 = 64, because Long.hashCode of 5 is 5.
        final int PRIME = 59;
        int result = 1;
        final Object $inspectionId = this.getInspectionId();
        // If this is the only step, an object whose other fields are all null still adds 43 at
        // each later step.
        result = result * PRIME + ($inspectionId == null ? 43 : $inspectionId.hashCode());
        final Object $orderCode = this.getOrderCode();
        result = result * PRIME + ($orderCode == null ? 43 : $orderCode.hashCode());
        final Object $parentOrderId = this.getParentOrderId();
        result = result * PRIME + ($parentOrderId == null ? 43 : $parentOrderId.hashCode());
        final Object $purchearOriginalOrderAmt = this.getPurchearOriginalOrderAmt();
        // BigDecimal.hashCode includes the scale, matching equals, so 100 and 100.00 usually hash
        // differently.
        result = result * PRIME + ($purchearOriginalOrderAmt == null ? 43 : $purchearOriginalOrderAmt.hashCode());
        final Object $purchearNowOrderAmt = this.getPurchearNowOrderAmt();
        result = result * PRIME + ($purchearNowOrderAmt == null ? 43 : $purchearNowOrderAmt.hashCode());
        final Object $saleOriginalOrderAmt = this.getSaleOriginalOrderAmt();
        result = result * PRIME + ($saleOriginalOrderAmt == null ? 43 : $saleOriginalOrderAmt.hashCode());
        final Object $saleNowOrderAmt = this.getSaleNowOrderAmt();
        result = result * PRIME + ($saleNowOrderAmt == null ? 43 : $saleNowOrderAmt.hashCode());
        final Object $changeDate = this.getChangeDate();
        result = result * PRIME + ($changeDate == null ? 43 : $changeDate.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        final Object $changOfReceiptItemBOS = this.getChangOfReceiptItemBOS();
        // List hash is built from the element hashes in order. Changing the list after insertion
        // into a HashSet or HashMap leaves the entry in the wrong bucket.
        result = result * PRIME + ($changOfReceiptItemBOS == null ? 43 : $changOfReceiptItemBOS.hashCode());
        final Object $busiModel = this.getBusiModel();
        result = result * PRIME + ($busiModel == null ? 43 : $busiModel.hashCode());
        final Object $payType = this.getPayType();
        result = result * PRIME + ($payType == null ? 43 : $payType.hashCode());
        final Object $sendGoodsNoBOList = this.getSendGoodsNoBOList();
        result = result * PRIME + ($sendGoodsNoBOList == null ? 43 : $sendGoodsNoBOList.hashCode());
        final Object $sendGoodsNos = this.getSendGoodsNos();
        result = result * PRIME + ($sendGoodsNos == null ? 43 : $sendGoodsNos.hashCode());
        final Object $payRatio = this.getPayRatio();
        result = result * PRIME + ($payRatio == null ? 43 : $payRatio.hashCode());
        final Object $payStatus = this.getPayStatus();
        result = result * PRIME + ($payStatus == null ? 43 : $payStatus.hashCode());
        final Object $quantity = this.getQuantity();
        result = result * PRIME + ($quantity == null ? 43 : $quantity.hashCode());
        final Object $payTime = this.getPayTime();
        result = result * PRIME + ($payTime == null ? 43 : $payTime.hashCode());
        final Object $payName = this.getPayName();
        result = result * PRIME + ($payName == null ? 43 : $payName.hashCode());
        final Object $orderAmt = this.getOrderAmt();
        result = result * PRIME + ($orderAmt == null ? 43 : $orderAmt.hashCode());
        final Object $payOrderAmt = this.getPayOrderAmt();
        result = result * PRIME + ($payOrderAmt == null ? 43 : $payOrderAmt.hashCode());
        final Object $recName = this.getRecName();
        result = result * PRIME + ($recName == null ? 43 : $recName.hashCode());
        final Object $prepaymentRatio = this.getPrepaymentRatio();
        result = result * PRIME + ($prepaymentRatio == null ? 43 : $prepaymentRatio.hashCode());
        final Object $operatorId = this.getOperatorId();
        result = result * PRIME + ($operatorId == null ? 43 : $operatorId.hashCode());
        final Object $operatorName = this.getOperatorName();
        result = result * PRIME + ($operatorName == null ? 43 : $operatorName.hashCode());
        final Object $companyId = this.getCompanyId();
        result = result * PRIME + ($companyId == null ? 43 : $companyId.hashCode());
        final Object $companyName = this.getCompanyName();
        result = result * PRIME + ($companyName == null ? 43 : $companyName.hashCode());
        final Object $outRefundOrderSn = this.getOutRefundOrderSn();
        result = result * PRIME + ($outRefundOrderSn == null ? 43 : $outRefundOrderSn.hashCode());
        final Object $flowType = this.getFlowType();
        result = result * PRIME + ($flowType == null ? 43 : $flowType.hashCode());
        final Object $paymentType = this.getPaymentType();
        result = result * PRIME + ($paymentType == null ? 43 : $paymentType.hashCode());
        final Object $ipAddress = this.getIpAddress();
        result = result * PRIME + ($ipAddress == null ? 43 : $ipAddress.hashCode());
        final Object $warrantyRatio = this.getWarrantyRatio();
        result = result * PRIME + ($warrantyRatio == null ? 43 : $warrantyRatio.hashCode());
        // The repeated multiplication overflows int and wraps silently. The wrapped value is still
        // deterministic, which is all hashing needs.
        return result;
    }

    /**
     * Lists every field through its getter, in declaration order. Nulls print as "null", and the
     * lists print through their elements' own toString.
     */
    @Override
    public String toString() {
        return "ChangeOfReceiptBO(inspectionId=" + this.getInspectionId() + ", orderCode=" + this.getOrderCode() + ", parentOrderId=" + this.getParentOrderId() + ", purchearOriginalOrderAmt=" + this.getPurchearOriginalOrderAmt() + ", purchearNowOrderAmt=" + this.getPurchearNowOrderAmt() + ", saleOriginalOrderAmt=" + this.getSaleOriginalOrderAmt() + ", saleNowOrderAmt=" + this.getSaleNowOrderAmt() + ", changeDate=" + this.getChangeDate() + ", remark=" + this.getRemark() + ", changOfReceiptItemBOS=" + this.getChangOfReceiptItemBOS() + ", busiModel=" + this.getBusiModel() + ", payType=" + this.getPayType() + ", sendGoodsNoBOList=" + this.getSendGoodsNoBOList() + ", sendGoodsNos=" + this.getSendGoodsNos() + ", payRatio=" + this.getPayRatio() + ", payStatus=" + this.getPayStatus() + ", quantity=" + this.getQuantity() + ", payTime=" + this.getPayTime() + ", payName=" + this.getPayName() + ", orderAmt=" + this.getOrderAmt() + ", payOrderAmt=" + this.getPayOrderAmt() + ", recName=" + this.getRecName() + ", prepaymentRatio=" + this.getPrepaymentRatio() + ", operatorId=" + this.getOperatorId() + ", operatorName=" + this.getOperatorName() + ", companyId=" + this.getCompanyId() + ", companyName=" + this.getCompanyName() + ", outRefundOrderSn=" + this.getOutRefundOrderSn() + ", flowType=" + this.getFlowType() + ", paymentType=" + this.getPaymentType() + ", ipAddress=" + this.getIpAddress() + ", warrantyRatio=" + this.getWarrantyRatio() + ")";
    }
}
