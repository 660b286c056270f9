/*
 * Holds the fields of SaleItemInfo plus extra nullable values of several kinds: lists of numeric
 * and text keys, a list of statuses to exclude, min/max and begin/end bound pairs, a sort string,
 * summary amounts and quantities, and display names and descriptions. Every value goes in and out
 * through plain setters and getters, with no checks and no derived state. The equals, hashCode and
 * toString methods read the same fields declared here, in the same order, so objects that compare
 * equal also hash alike. Fields inherited from SaleItemInfo do not take part in any of these three
 * methods.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.SaleItemInfo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Holds no logic beyond storing values. It extends the persistent SaleItemInfo type, so an
 * instance can be used wherever a SaleItemInfo is expected and also carries the extra values
 * declared below. Since no field is final, every value can change after construction, and a change
 * alters the result of equals and hashCode.
 */
public class SaleItemInfoVO extends SaleItemInfo {
    
    /**
     * 供电商编号
     */
    private Long supplierNo;
    /**
     * 结算单编号
     */
    private List<Long> inspectionIdList;
    /**
     * 销售单编号
     */
    private List<Long> orderIdList;
    /**
     * 申请单号
     */
    private List<String> applyNoList;

    /**
     * 销售单明细编号
     */
    private List<Long> seqList;

    /**
     * 销售单明细状态（不在此范围内）
     */
    private List<String> itemStatusNotIn;

    /**
     * 排序字段
     */
    private String orderBy;

    /**
     * 汇总项所属子项编号
     */
    private Long paySeq;
    
    /**
     * 汇总项状态
     */
    private String payItemStatus;

    /**
     * 代理仓库
     */
    private Long purchaseNo;

    /**
     * 代理单位
     */
    private Long operUnitNo;

    /**
     * 原明细累计汇总半锁项个数
     */
    private Integer oldLockCount;

    /**
     * 原明细状态
     */
    private String oldItemStatus;

    /**
     * 汇总项合计金额
     */
    private BigDecimal payAmount;

    /**
     * 汇总项合计数量
     */
    private BigDecimal payQuantity;

    /**
     * 汇总项调整后单价
     */
    private BigDecimal payUnitPrice;

    /**
     * 代理仓库名称
     */
    private String purchaseName;

    /**
     * 销售明细状态描述
     */
    private String itemStatusDescr;

    /**
     * 调出商留单时间
     */
    private Date orderDate;

    /**
     * 订单总金额(调拨暂估价格)
     */
    private BigDecimal orderAmt;

    /**
     * 分摊金额
     */
    private BigDecimal amountApply;

    /**
     * 分摊数量
     */
    private BigDecimal quantityApply;

    /**
     * 网购商实际收货时间
     */
    private Date recvDate;

    /**
     * 采购项目Id
     */
    private Long purchaseProjectId;

    /**
     * 运营单位名称
     */
    private String operUnitName;

    /**
     * 供电商名称
     */
    private String supplierName;

    /**
     * 税率标识
     */
    private String flagTaxRate;

    /**
     * 销售明细申请单关联状态
     */
    private String saleItemApplyInfoStatus;

    /**
     * 分摊金额最小值
     */
    private BigDecimal applyAmountMin;

    /**
     * 分摊金额最大值
     */
    private BigDecimal applyAmountMax;

    /**
     * 调出商留单时间（开始时间）
     */
    private Date orderDateBegin;

    /**
     * 调出商留单时间（结束时间）
     */
    private Date orderDateEnd;

    /**
     * 订单总金额(调拨暂估价格)最小值
     */
    private BigDecimal orderAmtMin;

    /**
     * 订单总金额(调拨暂估价格)最大值
     */
    private BigDecimal orderAmtMax;

    /**
     * 销售单明细编号条件
     */
    private List<Long> itemNoList;

    /**
     * 销售单编号
     */
    private List<String> saleOrderCodeList;

    /**
     * 不是协议订单的业务类型
     */
    private String noAgreeOrderCategory;

    /**
     * 来源
     */
    private String source;

    /**
     * 子订单编号
     */
    private List<String> childNoList;

    /**
     * The no-argument constructor leaves every field declared here null, including each list.
     * Callers must therefore null-check any getter result before use. The implicit super() call
     * runs SaleItemInfo's no-argument constructor to set up the inherited part.
     */
    public SaleItemInfoVO() {
    }

    /**
     * Returns the stored Long as it is, or null when nothing was set. No default is filled in
     * here.
     */
    public Long getSupplierNo() {
        return this.supplierNo;
    }

    /**
     * Returns the caller's list itself, not a copy, or null. Adding to or removing from the
     * returned list changes this object's state, and so its equals and hashCode results.
     */
    public List<Long> getInspectionIdList() {
        return this.inspectionIdList;
    }

    public List<Long> getOrderIdList() {
        return this.orderIdList;
    }

    public List<String> getApplyNoList() {
        return this.applyNoList;
    }

    public List<Long> getSeqList() {
        return this.seqList;
    }

    /**
     * Returns the stored list of excluded statuses by reference, or null. This class never tells a
     * null list apart from an empty one, so any distinction between the two is left to whoever
     * reads the value.
     */
    public List<String> getItemStatusNotIn() {
        return this.itemStatusNotIn;
    }

    /**
     * Returns the sort string exactly as it was set. No trimming, validation or default is applied
     * here.
     */
    public String getOrderBy() {
        return this.orderBy;
    }

    public Long getPaySeq() {
        return this.paySeq;
    }

    public String getPayItemStatus() {
        return this.payItemStatus;
    }

    public Long getPurchaseNo() {
        return this.purchaseNo;
    }

    public Long getOperUnitNo() {
        return this.operUnitNo;
    }

    /**
     * The Integer may be null, so unboxing it into an int (for example `int n =
     * vo.getOldLockCount();`) throws NullPointerException while it is unset.
     */
    public Integer getOldLockCount() {
        return this.oldLockCount;
    }

    public String getOldItemStatus() {
        return this.oldItemStatus;
    }

    /**
     * Returns the BigDecimal exactly as stored, keeping its scale. A value set as 10.50 comes back
     * as 10.50, not 10.5.
     */
    public BigDecimal getPayAmount() {
        return this.payAmount;
    }

    public BigDecimal getPayQuantity() {
        return this.payQuantity;
    }

    public BigDecimal getPayUnitPrice() {
        return this.payUnitPrice;
    }

    public String getPurchaseName() {
        return this.purchaseName;
    }

    public String getItemStatusDescr() {
        return this.itemStatusDescr;
    }

    /**
     * java.util.Date is mutable, and this returns the stored instance itself. Calling setTime on
     * the result changes this object's date, equals outcome and hash code.
     */
    public Date getOrderDate() {
        return this.orderDate;
    }

    public BigDecimal getOrderAmt() {
        return this.orderAmt;
    }

    public BigDecimal getAmountApply() {
        return this.amountApply;
    }

    public BigDecimal getQuantityApply() {
        return this.quantityApply;
    }

    public Date getRecvDate() {
        return this.recvDate;
    }

    public Long getPurchaseProjectId() {
        return this.purchaseProjectId;
    }

    public String getOperUnitName() {
        return this.operUnitName;
    }

    public String getSupplierName() {
        return this.supplierName;
    }

    public String getFlagTaxRate() {
        return this.flagTaxRate;
    }

    public String getSaleItemApplyInfoStatus() {
        return this.saleItemApplyInfoStatus;
    }

    /**
     * Pairs with getApplyAmountMax. Either bound, or both, may be null, and this class does not
     * check that the minimum is at most the maximum.
     */
    public BigDecimal getApplyAmountMin() {
        return this.applyAmountMin;
    }

    public BigDecimal getApplyAmountMax() {
        return this.applyAmountMax;
    }

    /**
     * Pairs with getOrderDateEnd. Either may be null, and nothing here checks that the begin date
     * falls on or before the end date.
     */
    public Date getOrderDateBegin() {
        return this.orderDateBegin;
    }

    public Date getOrderDateEnd() {
        return this.orderDateEnd;
    }

    /**
     * Pairs with getOrderAmtMax. The two bounds are independent fields with no ordering or null
     * check between them.
     */
    public BigDecimal getOrderAmtMin() {
        return this.orderAmtMin;
    }

    public BigDecimal getOrderAmtMax() {
        return this.orderAmtMax;
    }

    public List<Long> getItemNoList() {
        return this.itemNoList;
    }

    public List<String> getSaleOrderCodeList() {
        return this.saleOrderCodeList;
    }

    public String getNoAgreeOrderCategory() {
        return this.noAgreeOrderCategory;
    }

    public String getSource() {
        return this.source;
    }

    public List<String> getChildNoList() {
        return this.childNoList;
    }

    /**
     * Setters store the argument unchanged. Null is accepted and clears the value, and no setter
     * validates or copies its argument.
     */
    public void setSupplierNo(final Long supplierNo) {
        this.supplierNo = supplierNo;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy. Later changes the caller makes to
     * that list show up through the getter, equals, hashCode and toString.
     */
    public void setInspectionIdList(final List<Long> inspectionIdList) {
        this.inspectionIdList = inspectionIdList;
    }

    public void setOrderIdList(final List<Long> orderIdList) {
        this.orderIdList = orderIdList;
    }

    public void setApplyNoList(final List<String> applyNoList) {
        this.applyNoList = applyNoList;
    }

    public void setSeqList(final List<Long> seqList) {
        this.seqList = seqList;
    }

    /**
     * Stores the exclusion list by reference. Passing an empty list and passing null leave two
     * different states, which equals treats as unequal.
     */
    public void setItemStatusNotIn(final List<String> itemStatusNotIn) {
        this.itemStatusNotIn = itemStatusNotIn;
    }

    /**
     * Any string is stored as given, including null or blank. The format the value must follow is
     * not enforced here.
     */
    public void setOrderBy(final String orderBy) {
        this.orderBy = orderBy;
    }

    public void setPaySeq(final Long paySeq) {
        this.paySeq = paySeq;
    }

    public void setPayItemStatus(final String payItemStatus) {
        this.payItemStatus = payItemStatus;
    }

    public void setPurchaseNo(final Long purchaseNo) {
        this.purchaseNo = purchaseNo;
    }

    public void setOperUnitNo(final Long operUnitNo) {
        this.operUnitNo = operUnitNo;
    }

    /**
     * Accepts null or any int value, including negatives, since no range check is made.
     */
    public void setOldLockCount(final Integer oldLockCount) {
        this.oldLockCount = oldLockCount;
    }

    public void setOldItemStatus(final String oldItemStatus) {
        this.oldItemStatus = oldItemStatus;
    }

    /**
     * The scale is kept as passed. Setting 5.0 and setting 5.00 give objects that equals does not
     * treat as equal.
     */
    public void setPayAmount(final BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayQuantity(final BigDecimal payQuantity) {
        this.payQuantity = payQuantity;
    }

    public void setPayUnitPrice(final BigDecimal payUnitPrice) {
        this.payUnitPrice = payUnitPrice;
    }

    public void setPurchaseName(final String purchaseName) {
        this.purchaseName = purchaseName;
    }

    public void setItemStatusDescr(final String itemStatusDescr) {
        this.itemStatusDescr = itemStatusDescr;
    }

    /**
     * Stores the caller's Date instance, not a copy. If the caller mutates that Date afterwards,
     * this object's value changes with it.
     */
    public void setOrderDate(final Date orderDate) {
        this.orderDate = orderDate;
    }

    public void setOrderAmt(final BigDecimal orderAmt) {
        this.orderAmt = orderAmt;
    }

    public void setAmountApply(final BigDecimal amountApply) {
        this.amountApply = amountApply;
    }

    public void setQuantityApply(final BigDecimal quantityApply) {
        this.quantityApply = quantityApply;
    }

    public void setRecvDate(final Date recvDate) {
        this.recvDate = recvDate;
    }

    public void setPurchaseProjectId(final Long purchaseProjectId) {
        this.purchaseProjectId = purchaseProjectId;
    }

    public void setOperUnitName(final String operUnitName) {
        this.operUnitName = operUnitName;
    }

    public void setSupplierName(final String supplierName) {
        this.supplierName = supplierName;
    }

    public void setFlagTaxRate(final String flagTaxRate) {
        this.flagTaxRate = flagTaxRate;
    }

    public void setSaleItemApplyInfoStatus(final String saleItemApplyInfoStatus) {
        this.saleItemApplyInfoStatus = saleItemApplyInfoStatus;
    }

    /**
     * Sets only the lower bound. Setting a minimum above the current maximum is allowed, because
     * no cross-check with applyAmountMax exists.
     */
    public void setApplyAmountMin(final BigDecimal applyAmountMin) {
        this.applyAmountMin = applyAmountMin;
    }

    public void setApplyAmountMax(final BigDecimal applyAmountMax) {
        this.applyAmountMax = applyAmountMax;
    }

    /**
     * Sets only the start of the date range. It is not compared with orderDateEnd, so an inverted
     * range can be stored.
     */
    public void setOrderDateBegin(final Date orderDateBegin) {
        this.orderDateBegin = orderDateBegin;
    }

    public void setOrderDateEnd(final Date orderDateEnd) {
        this.orderDateEnd = orderDateEnd;
    }

    /**
     * Sets the lower amount bound on its own, with no comparison against orderAmtMax.
     */
    public void setOrderAmtMin(final BigDecimal orderAmtMin) {
        this.orderAmtMin = orderAmtMin;
    }

    public void setOrderAmtMax(final BigDecimal orderAmtMax) {
        this.orderAmtMax = orderAmtMax;
    }

    public void setItemNoList(final List<Long> itemNoList) {
        this.itemNoList = itemNoList;
    }

    public void setSaleOrderCodeList(final List<String> saleOrderCodeList) {
        this.saleOrderCodeList = saleOrderCodeList;
    }

    public void setNoAgreeOrderCategory(final String noAgreeOrderCategory) {
        this.noAgreeOrderCategory = noAgreeOrderCategory;
    }

    public void setSource(final String source) {
        this.source = source;
    }

    public void setChildNoList(final List<String> childNoList) {
        this.childNoList = childNoList;
    }

    @Override
    public boolean equals(final Object o) {
        // Returns early when both references point to the same object, so a self-comparison never
        // reaches the field checks.
        if (o == this) return true;
        // The instanceof test also rejects null, because null is never an instance of any type.
        // Plain SaleItemInfo objects that are not this subtype are rejected here as well.
        if (!(o instanceof SaleItemInfoVO)) return false;
        final SaleItemInfoVO other = (SaleItemInfoVO) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
        // require its own type therefore makes the comparison fail in both directions, which keeps
        // equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        // Fields are compared in declaration order, and the method returns false at the first
        // mismatch. A null field matches only a null field on the other side.
        final Object this$supplierNo = this.getSupplierNo();
        final Object other$supplierNo = other.getSupplierNo();
        if (this$supplierNo == null ? other$supplierNo != null : !this$supplierNo.equals(other$supplierNo))
            return false;
        final Object this$inspectionIdList = this.getInspectionIdList();
        final Object other$inspectionIdList = other.getInspectionIdList();
        // List equality is order-sensitive and compares element by element. For example, [1, 2]
        // and [2, 1] are unequal, and an empty list is not equal to null.
        if (this$inspectionIdList == null ? other$inspectionIdList != null : !this$inspectionIdList.equals(other$inspectionIdList))
            return false;
        final Object this$orderIdList = this.getOrderIdList();
        final Object other$orderIdList = other.getOrderIdList();
        if (this$orderIdList == null ? other$orderIdList != null : !this$orderIdList.equals(other$orderIdList))
            return false;
        final Object this$applyNoList = this.getApplyNoList();
        final Object other$applyNoList = other.getApplyNoList();
        if (this$applyNoList == null ? other$applyNoList != null : !this$applyNoList.equals(other$applyNoList))
            return false;
        final Object this$seqList = this.getSeqList();
        final Object other$seqList = other.getSeqList();
        if (this$seqList == null ? other$seqList != null : !this$seqList.equals(other$seqList)) return false;
        final Object this$itemStatusNotIn = this.getItemStatusNotIn();
        final Object other$itemStatusNotIn = other.getItemStatusNotIn();
        if (this$itemStatusNotIn == null ? other$itemStatusNotIn != null : !this$itemStatusNotIn.equals(other$itemStatusNotIn))
            return false;
        final Object this$orderBy = this.getOrderBy();
        final Object other$orderBy = other.getOrderBy();
        if (this$orderBy == null ? other$orderBy != null : !this$orderBy.equals(other$orderBy)) return false;
        final Object this$paySeq = this.getPaySeq();
        final Object other$paySeq = other.getPaySeq();
        if (this$paySeq == null ? other$paySeq != null : !this$paySeq.equals(other$paySeq)) return false;
        final Object this$payItemStatus = this.getPayItemStatus();
        final Object other$payItemStatus = other.getPayItemStatus();
        if (this$payItemStatus == null ? other$payItemStatus != null : !this$payItemStatus.equals(other$payItemStatus))
            return false;
        final Object this$purchaseNo = this.getPurchaseNo();
        final Object other$purchaseNo = other.getPurchaseNo();
        if (this$purchaseNo == null ? other$purchaseNo != null : !this$purchaseNo.equals(other$purchaseNo))
            return false;
        final Object this$operUnitNo = this.getOperUnitNo();
        final Object other$operUnitNo = other.getOperUnitNo();
        if (this$operUnitNo == null ? other$operUnitNo != null : !this$operUnitNo.equals(other$operUnitNo))
            return false;
        final Object this$oldLockCount = this.getOldLockCount();
        final Object other$oldLockCount = other.getOldLockCount();
        if (this$oldLockCount == null ? other$oldLockCount != null : !this$oldLockCount.equals(other$oldLockCount))
            return false;
        final Object this$oldItemStatus = this.getOldItemStatus();
        final Object other$oldItemStatus = other.getOldItemStatus();
        if (this$oldItemStatus == null ? other$oldItemStatus != null : !this$oldItemStatus.equals(other$oldItemStatus))
            return false;
        final Object this$payAmount = this.getPayAmount();
        final Object other$payAmount = other.getPayAmount();
        // BigDecimal.equals compares scale as well as value. For example, 1.0 and 1.00 make the
        // two objects unequal even though compareTo would call them equal.
        if (this$payAmount == null ? other$payAmount != null : !this$payAmount.equals(other$payAmount))
            return false;
        final Object this$payQuantity = this.getPayQuantity();
        final Object other$payQuantity = other.getPayQuantity();
        if (this$payQuantity == null ? other$payQuantity != null : !this$payQuantity.equals(other$payQuantity))
            return false;
        final Object this$payUnitPrice = this.getPayUnitPrice();
        final Object other$payUnitPrice = other.getPayUnitPrice();
        if (this$payUnitPrice == null ? other$payUnitPrice != null : !this$payUnitPrice.equals(other$payUnitPrice))
            return false;
        final Object this$purchaseName = this.getPurchaseName();
        final Object other$purchaseName = other.getPurchaseName();
        if (this$purchaseName == null ? other$purchaseName != null : !this$purchaseName.equals(other$purchaseName))
            return false;
        final Object this$itemStatusDescr = this.getItemStatusDescr();
        final Object other$itemStatusDescr = other.getItemStatusDescr();
        if (this$itemStatusDescr == null ? other$itemStatusDescr != null : !this$itemStatusDescr.equals(other$itemStatusDescr))
            return false;
        final Object this$orderDate = this.getOrderDate();
        final Object other$orderDate = other.getOrderDate();
        // Date.equals compares the millisecond time values, so two different Date instances that
        // represent the same instant compare equal.
        if (this$orderDate == null ? other$orderDate != null : !this$orderDate.equals(other$orderDate))
            return false;
        final Object this$orderAmt = this.getOrderAmt();
        final Object other$orderAmt = other.getOrderAmt();
        if (this$orderAmt == null ? other$orderAmt != null : !this$orderAmt.equals(other$orderAmt))
            return false;
        final Object this$amountApply = this.getAmountApply();
        final Object other$amountApply = other.getAmountApply();
        if (this$amountApply == null ? other$amountApply != null : !this$amountApply.equals(other$amountApply))
            return false;
        final Object this$quantityApply = this.getQuantityApply();
        final Object other$quantityApply = other.getQuantityApply();
        if (this$quantityApply == null ? other$quantityApply != null : !this$quantityApply.equals(other$quantityApply))
            return false;
        final Object this$recvDate = this.getRecvDate();
        final Object other$recvDate = other.getRecvDate();
        if (this$recvDate == null ? other$recvDate != null : !this$recvDate.equals(other$recvDate))
            return false;
        final Object this$purchaseProjectId = this.getPurchaseProjectId();
        final Object other$purchaseProjectId = other.getPurchaseProjectId();
        if (this$purchaseProjectId == null ? other$purchaseProjectId != null : !this$purchaseProjectId.equals(other$purchaseProjectId))
            return false;
        final Object this$operUnitName = this.getOperUnitName();
        final Object other$operUnitName = other.getOperUnitName();
        if (this$operUnitName == null ? other$operUnitName != null : !this$operUnitName.equals(other$operUnitName))
            return false;
        final Object this$supplierName = this.getSupplierName();
        final Object other$supplierName = other.getSupplierName();
        if (this$supplierName == null ? other$supplierName != null : !this$supplierName.equals(other$supplierName))
            return false;
        final Object this$flagTaxRate = this.getFlagTaxRate();
        final Object other$flagTaxRate = other.getFlagTaxRate();
        if (this$flagTaxRate == null ? other$flagTaxRate != null : !this$flagTaxRate.equals(other$flagTaxRate))
            return false;
        final Object this$saleItemApplyInfoStatus = this.getSaleItemApplyInfoStatus();
        final Object other$saleItemApplyInfoStatus = other.getSaleItemApplyInfoStatus();
        if (this$saleItemApplyInfoStatus == null ? other$saleItemApplyInfoStatus != null : !this$saleItemApplyInfoStatus.equals(other$saleItemApplyInfoStatus))
            return false;
        final Object this$applyAmountMin = this.getApplyAmountMin();
        final Object other$applyAmountMin = other.getApplyAmountMin();
        if (this$applyAmountMin == null ? other$applyAmountMin != null : !this$applyAmountMin.equals(other$applyAmountMin))
            return false;
        final Object this$applyAmountMax = this.getApplyAmountMax();
        final Object other$applyAmountMax = other.getApplyAmountMax();
        if (this$applyAmountMax == null ? other$applyAmountMax != null : !this$applyAmountMax.equals(other$applyAmountMax))
            return false;
        final Object this$orderDateBegin = this.getOrderDateBegin();
        final Object other$orderDateBegin = other.getOrderDateBegin();
        if (this$orderDateBegin == null ? other$orderDateBegin != null : !this$orderDateBegin.equals(other$orderDateBegin))
            return false;
        final Object this$orderDateEnd = this.getOrderDateEnd();
        final Object other$orderDateEnd = other.getOrderDateEnd();
        if (this$orderDateEnd == null ? other$orderDateEnd != null : !this$orderDateEnd.equals(other$orderDateEnd))
            return false;
        final Object this$orderAmtMin = this.getOrderAmtMin();
        final Object other$orderAmtMin = other.getOrderAmtMin();
        if (this$orderAmtMin == null ? other$orderAmtMin != null : !this$orderAmtMin.equals(other$orderAmtMin))
            return false;
        final Object this$orderAmtMax = this.getOrderAmtMax();
        final Object other$orderAmtMax = other.getOrderAmtMax();
        if (this$orderAmtMax == null ? other$orderAmtMax != null : !this$orderAmtMax.equals(other$orderAmtMax))
            return false;
        final Object this$itemNoList = this.getItemNoList();
        final Object other$itemNoList = other.getItemNoList();
        if (this$itemNoList == null ? other$itemNoList != null : !this$itemNoList.equals(other$itemNoList))
            return false;
        final Object this$saleOrderCodeList = this.getSaleOrderCodeList();
        final Object other$saleOrderCodeList = other.getSaleOrderCodeList();
        if (this$saleOrderCodeList == null ? other$saleOrderCodeList != null : !this$saleOrderCodeList.equals(other$saleOrderCodeList))
            return false;
        final Object this$noAgreeOrderCategory = this.getNoAgreeOrderCategory();
        final Object other$noAgreeOrderCategory = other.getNoAgreeOrderCategory();
        if (this$noAgreeOrderCategory == null ? other$noAgreeOrderCategory != null : !this$noAgreeOrderCategory.equals(other$noAgreeOrderCategory))
            return false;
        final Object this$source = this.getSource();
        final Object other$source = other.getSource();
        if (this$source == null ? other$source != null : !this$source.equals(other$source)) return false;
        final Object this$childNoList = this.getChildNoList();
        final Object other$childNoList = other.getChildNoList();
        if (this$childNoList == null ? other$childNoList != null : !this$childNoList.equals(other$childNoList))
            return false;
        // Reached only when every field declared in this class matched. Fields inherited from
        // SaleItemInfo were never compared, so objects that differ only in inherited values count
        // as equal.
        return true;
    }

    /**
     * Protected so a subclass can narrow which types it will be equal to. This class accepts any
     * SaleItemInfoVO, including instances of subclasses.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof SaleItemInfoVO;
    }

    @Override
    public int hashCode() {
        // 59 is the multiplier for each step. The constant 43 stands in for a null field, so an
        // unset field still shifts the result.
        final int PRIME = 59;
        // Starts at 1, so with every field null the first two steps give 1*59+43 = 102 and then
        // 102*59+43 = 6061, and so on through the remaining fields.
        int result = 1;
        final Object $supplierNo = this.getSupplierNo();
        // Each step multiplies the running total by 59 and adds the field's hash. The fields are
        // combined in the same order that equals checks them, so objects that equals treats as
        // equal produce the same hash.
        result = result * PRIME + ($supplierNo == null ? 43 : $supplierNo.hashCode());
        final Object $inspectionIdList = this.getInspectionIdList();
        result = result * PRIME + ($inspectionIdList == null ? 43 : $inspectionIdList.hashCode());
        final Object $orderIdList = this.getOrderIdList();
        result = result * PRIME + ($orderIdList == null ? 43 : $orderIdList.hashCode());
        final Object $applyNoList = this.getApplyNoList();
        result = result * PRIME + ($applyNoList == null ? 43 : $applyNoList.hashCode());
        final Object $seqList = this.getSeqList();
        result = result * PRIME + ($seqList == null ? 43 : $seqList.hashCode());
        final Object $itemStatusNotIn = this.getItemStatusNotIn();
        result = result * PRIME + ($itemStatusNotIn == null ? 43 : $itemStatusNotIn.hashCode());
        final Object $orderBy = this.getOrderBy();
        result = result * PRIME + ($orderBy == null ? 43 : $orderBy.hashCode());
        final Object $paySeq = this.getPaySeq();
        result = result * PRIME + ($paySeq == null ? 43 : $paySeq.hashCode());
        final Object $payItemStatus = this.getPayItemStatus();
        result = result * PRIME + ($payItemStatus == null ? 43 : $payItemStatus.hashCode());
        final Object $purchaseNo = this.getPurchaseNo();
        result = result * PRIME + ($purchaseNo == null ? 43 : $purchaseNo.hashCode());
        final Object $operUnitNo = this.getOperUnitNo();
        result = result * PRIME + ($operUnitNo == null ? 43 : $operUnitNo.hashCode());
        final Object $oldLockCount = this.getOldLockCount();
        result = result * PRIME + ($oldLockCount == null ? 43 : $oldLockCount.hashCode());
        final Object $oldItemStatus = this.getOldItemStatus();
        result = result * PRIME + ($oldItemStatus == null ? 43 : $oldItemStatus.hashCode());
        final Object $payAmount = this.getPayAmount();
        // BigDecimal.hashCode also depends on scale, matching the scale-sensitive equals above. So
        // 1.0 and 1.00 usually give different hashes.
        result = result * PRIME + ($payAmount == null ? 43 : $payAmount.hashCode());
        final Object $payQuantity = this.getPayQuantity();
        result = result * PRIME + ($payQuantity == null ? 43 : $payQuantity.hashCode());
        final Object $payUnitPrice = this.getPayUnitPrice();
        result = result * PRIME + ($payUnitPrice == null ? 43 : $payUnitPrice.hashCode());
        final Object $purchaseName = this.getPurchaseName();
        result = result * PRIME + ($purchaseName == null ? 43 : $purchaseName.hashCode());
        final Object $itemStatusDescr = this.getItemStatusDescr();
        result = result * PRIME + ($itemStatusDescr == null ? 43 : $itemStatusDescr.hashCode());
        final Object $orderDate = this.getOrderDate();
        result = result * PRIME + ($orderDate == null ? 43 : $orderDate.hashCode());
        final Object $orderAmt = this.getOrderAmt();
        result = result * PRIME + ($orderAmt == null ? 43 : $orderAmt.hashCode());
        final Object $amountApply = this.getAmountApply();
        result = result * PRIME + ($amountApply == null ? 43 : $amountApply.hashCode());
        final Object $quantityApply = this.getQuantityApply();
        result = result * PRIME + ($quantityApply == null ? 43 : $quantityApply.hashCode());
        final Object $recvDate = this.getRecvDate();
        result = result * PRIME + ($recvDate == null ? 43 : $recvDate.hashCode());
        final Object $purchaseProjectId = this.getPurchaseProjectId();
        result = result * PRIME + ($purchaseProjectId == null ? 43 : $purchaseProjectId.hashCode());
        final Object $operUnitName = this.getOperUnitName();
        result = result * PRIME + ($operUnitName == null ? 43 : $operUnitName.hashCode());
        final Object $supplierName = this.getSupplierName();
        result = result * PRIME + ($supplierName == null ? 43 : $supplierName.hashCode());
        final Object $flagTaxRate = this.getFlagTaxRate();
        result = result * PRIME + ($flagTaxRate == null ? 43 : $flagTaxRate.hashCode());
        final Object $saleItemApplyInfoStatus = this.getSaleItemApplyInfoStatus();
        result = result * PRIME + ($saleItemApplyInfoStatus == null ? 43 : $saleItemApplyInfoStatus.hashCode());
        final Object $applyAmountMin = this.getApplyAmountMin();
        result = result * PRIME + ($applyAmountMin == null ? 43 : $applyAmountMin.hashCode());
        final Object $applyAmountMax = this.getApplyAmountMax();
        result = result * PRIME + ($applyAmountMax == null ? 43 : $applyAmountMax.hashCode());
        final Object $orderDateBegin = this.getOrderDateBegin();
        result = result * PRIME + ($orderDateBegin == null ? 43 : $orderDateBegin.hashCode());
        final Object $orderDateEnd = this.getOrderDateEnd();
        result = result * PRIME + ($orderDateEnd == null ? 43 : $orderDateEnd.hashCode());
        final Object $orderAmtMin = this.getOrderAmtMin();
        result = result * PRIME + ($orderAmtMin == null ? 43 : $orderAmtMin.hashCode());
        final Object $orderAmtMax = this.getOrderAmtMax();
        result = result * PRIME + ($orderAmtMax == null ? 43 : $orderAmtMax.hashCode());
        final Object $itemNoList = this.getItemNoList();
        result = result * PRIME + ($itemNoList == null ? 43 : $itemNoList.hashCode());
        final Object $saleOrderCodeList = this.getSaleOrderCodeList();
        result = result * PRIME + ($saleOrderCodeList == null ? 43 : $saleOrderCodeList.hashCode());
        final Object $noAgreeOrderCategory = this.getNoAgreeOrderCategory();
        result = result * PRIME + ($noAgreeOrderCategory == null ? 43 : $noAgreeOrderCategory.hashCode());
        final Object $source = this.getSource();
        result = result * PRIME + ($source == null ? 43 : $source.hashCode());
        final Object $childNoList = this.getChildNoList();
        result = result * PRIME + ($childNoList == null ? 43 : $childNoList.hashCode());
        // The int arithmetic wraps silently on overflow, so the result may be any int, including a
        // negative one. Because the hash changes whenever a field changes, an instance should not
        // be mutated while it sits in a HashSet or serves as a HashMap key.
        return result;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation, so null fields print as "null". Lists print
        // through their own toString, Dates through Date.toString in the JVM's default time zone,
        // and inherited SaleItemInfo fields are left out.
        return "SaleItemInfoVO(supplierNo=" + this.getSupplierNo() + ", inspectionIdList=" + this.getInspectionIdList() + ", orderIdList=" + this.getOrderIdList() + ", applyNoList=" + this.getApplyNoList() + ", seqList=" + this.getSeqList() + ", itemStatusNotIn=" + this.getItemStatusNotIn() + ", orderBy=" + this.getOrderBy() + ", paySeq=" + this.getPaySeq() + ", payItemStatus=" + this.getPayItemStatus() + ", purchaseNo=" + this.getPurchaseNo() + ", operUnitNo=" + this.getOperUnitNo() + ", oldLockCount=" + this.getOldLockCount() + ", oldItemStatus=" + this.getOldItemStatus() + ", payAmount=" + this.getPayAmount() + ", payQuantity=" + this.getPayQuantity() + ", payUnitPrice=" + this.getPayUnitPrice() + ", purchaseName=" + this.getPurchaseName() + ", itemStatusDescr=" + this.getItemStatusDescr() + ", orderDate=" + this.getOrderDate() + ", orderAmt=" + this.getOrderAmt() + ", amountApply=" + this.getAmountApply() + ", quantityApply=" + this.getQuantityApply() + ", recvDate=" + this.getRecvDate() + ", purchaseProjectId=" + this.getPurchaseProjectId() + ", operUnitName=" + this.getOperUnitName() + ", supplierName=" + this.getSupplierName() + ", flagTaxRate=" + this.getFlagTaxRate() + ", saleItemApplyInfoStatus=" + this.getSaleItemApplyInfoStatus() + ", applyAmountMin=" + this.getApplyAmountMin() + ", applyAmountMax=" + this.getApplyAmountMax() + ", orderDateBegin=" + this.getOrderDateBegin() + ", orderDateEnd=" + this.getOrderDateEnd() + ", orderAmtMin=" + this.getOrderAmtMin() + ", orderAmtMax=" + this.getOrderAmtMax() + ", itemNoList=" + this.getItemNoList() + ", saleOrderCodeList=" + this.getSaleOrderCodeList() + ", noAgreeOrderCategory=" + this.getNoAgreeOrderCategory() + ", source=" + this.getSource() + ", childNoList=" + this.getChildNoList() + ")";
    }
}
