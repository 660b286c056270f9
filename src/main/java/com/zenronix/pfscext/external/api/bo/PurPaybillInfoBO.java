/*
 * Holds one purchase payment bill as a mutable, serializable bean: order, contract and payment
 * identifiers, supplier and account details, two amounts, and two nested lists of further beans.
 * Callers fill it through the setters and read it through the getters. No field is validated or
 * defaulted, so any of them may be null. equals, hashCode and toString each walk all eighteen
 * fields in declaration order, which gives the bean value semantics for comparison, hashing and
 * logging. The two lists take part through the List contract, so the equals, hashCode and toString
 * of their elements decide the outcome for those fields.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 采购订单业务单据请求参数
 */
public class PurPaybillInfoBO implements Serializable {

    private String orderNo;//订单号

    /**
     * A boxed Long, so it may be null; QryPurPayableDetailReqBO keeps its orderId as a String, so
     * copying between the two needs a conversion.
     */
    private Long orderId;//订单id

    private String contactNo;//合同编号

    private String payNo;//付款单号

    private String outPayOrderNo;//外部付款单编号

    /**
     * Kept as a plain String and never parsed, so two bills whose dates name the same day in
     * different text forms compare unequal.
     */
    private String applyDate;//付款日期

    private String supplierName;//供应商名称

    private String operatorId;//经办人账号

    /**
     * BigDecimal equality counts scale, so 100.0 and 100.00 make two otherwise identical bills
     * unequal and give them different hashes; code that needs numeric equality must use compareTo
     * instead.
     */
    private BigDecimal payAmt;//付款金额

    private String recAcctName;//收款账户名

    private String openBankName;//开户行

    private String payAcctNo;//付款账号

    private List<PaybillDetailBO> detailBOList;//付款列表

    private List<PurOrderInfoBO> purOrderInfoBOList;//采购订单明细列表

    private String purchaseOrderCode;//采购订单
    /**
     * Compared and hashed the same way as payAmt, scale included.
     */
    private BigDecimal payableAmt;//应付金额
    private String supplierId;

    private String receiptAcctNo;//收款账号

    public String getOrderNo() {
        return orderNo;
    }

    public Long getOrderId() {
        return orderId;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getPayNo() {
        return payNo;
    }

    public String getOutPayOrderNo() {
        return outPayOrderNo;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public BigDecimal getPayAmt() {
        return payAmt;
    }

    public String getRecAcctName() {
        return recAcctName;
    }

    public String getOpenBankName() {
        return openBankName;
    }

    public String getPayAcctNo() {
        return payAcctNo;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show up in
     * this bean's equals, hashCode and toString.
     */
    public List<PaybillDetailBO> getDetailBOList() {
        return detailBOList;
    }

    public List<PurOrderInfoBO> getPurOrderInfoBOList() {
        return purOrderInfoBOList;
    }

    public String getPurchaseOrderCode() {
        return purchaseOrderCode;
    }

    public BigDecimal getPayableAmt() {
        return payableAmt;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public String getReceiptAcctNo() {
        return receiptAcctNo;
    }

    public void setOrderNo(final String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderId(final Long orderId) {
        this.orderId = orderId;
    }

    public void setContactNo(final String contactNo) {
        this.contactNo = contactNo;
    }

    public void setPayNo(final String payNo) {
        this.payNo = payNo;
    }

    public void setOutPayOrderNo(final String outPayOrderNo) {
        this.outPayOrderNo = outPayOrderNo;
    }

    public void setApplyDate(final String applyDate) {
        this.applyDate = applyDate;
    }

    public void setSupplierName(final String supplierName) {
        this.supplierName = supplierName;
    }

    public void setOperatorId(final String operatorId) {
        this.operatorId = operatorId;
    }

    public void setPayAmt(final BigDecimal payAmt) {
        this.payAmt = payAmt;
    }

    public void setRecAcctName(final String recAcctName) {
        this.recAcctName = recAcctName;
    }

    public void setOpenBankName(final String openBankName) {
        this.openBankName = openBankName;
    }

    public void setPayAcctNo(final String payAcctNo) {
        this.payAcctNo = payAcctNo;
    }

    /**
     * Stores the caller's list reference without copying. If that list is mutated after this bean
     * has been put into a hash-based set or map, the bean's hash no longer matches the bucket it
     * was filed under.
     */
    public void setDetailBOList(final List<PaybillDetailBO> detailBOList) {
        this.detailBOList = detailBOList;
    }

    public void setPurOrderInfoBOList(final List<PurOrderInfoBO> purOrderInfoBOList) {
        this.purOrderInfoBOList = purOrderInfoBOList;
    }

    public void setPurchaseOrderCode(final String purchaseOrderCode) {
        this.purchaseOrderCode = purchaseOrderCode;
    }

    public void setPayableAmt(final BigDecimal payableAmt) {
        this.payableAmt = payableAmt;
    }

    public void setSupplierId(final String supplierId) {
        this.supplierId = supplierId;
    }

    public void setReceiptAcctNo(final String receiptAcctNo) {
        this.receiptAcctNo = receiptAcctNo;
    }

    /**
     * Two bills are equal only when all eighteen fields match, with a null matching only a null;
     * the first mismatch returns false without reading the remaining fields.
     */
    @Override
    public boolean equals(final Object o) {
        // The same reference returns true before any getter is called.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(o instanceof PurPaybillInfoBO)) return false;
        final PurPaybillInfoBO other = (PurPaybillInfoBO) o;
        // Asking the other object, not this one, lets a subclass that overrides canEqual refuse
        // equality with a plain instance, which keeps a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual(this)) return false;
        final Object this$orderNo = this.getOrderNo();
        final Object other$orderNo = other.getOrderNo();
        // When this side is null, the field matches only if the other side is null too; otherwise
        // the field's own equals decides, so a null on the other side alone is a mismatch.
        if (this$orderNo == null ? other$orderNo != null : !this$orderNo.equals(other$orderNo)) return false;
        final Object this$orderId = this.getOrderId();
        final Object other$orderId = other.getOrderId();
        if (this$orderId == null ? other$orderId != null : !this$orderId.equals(other$orderId)) return false;
        final Object this$contactNo = this.getContactNo();
        final Object other$contactNo = other.getContactNo();
        if (this$contactNo == null ? other$contactNo != null : !this$contactNo.equals(other$contactNo)) return false;
        final Object this$payNo = this.getPayNo();
        final Object other$payNo = other.getPayNo();
        if (this$payNo == null ? other$payNo != null : !this$payNo.equals(other$payNo)) return false;
        final Object this$outPayOrderNo = this.getOutPayOrderNo();
        final Object other$outPayOrderNo = other.getOutPayOrderNo();
        if (this$outPayOrderNo == null ? other$outPayOrderNo != null : !this$outPayOrderNo.equals(other$outPayOrderNo))
            return false;
        final Object this$applyDate = this.getApplyDate();
        final Object other$applyDate = other.getApplyDate();
        if (this$applyDate == null ? other$applyDate != null : !this$applyDate.equals(other$applyDate)) return false;
        final Object this$supplierName = this.getSupplierName();
        final Object other$supplierName = other.getSupplierName();
        if (this$supplierName == null ? other$supplierName != null : !this$supplierName.equals(other$supplierName))
            return false;
        final Object this$operatorId = this.getOperatorId();
        final Object other$operatorId = other.getOperatorId();
        if (this$operatorId == null ? other$operatorId != null : !this$operatorId.equals(other$operatorId))
            return false;
        final Object this$payAmt = this.getPayAmt();
        final Object other$payAmt = other.getPayAmt();
        if (this$payAmt == null ? other$payAmt != null : !this$payAmt.equals(other$payAmt)) return false;
        final Object this$recAcctName = this.getRecAcctName();
        final Object other$recAcctName = other.getRecAcctName();
        if (this$recAcctName == null ? other$recAcctName != null : !this$recAcctName.equals(other$recAcctName))
            return false;
        final Object this$openBankName = this.getOpenBankName();
        final Object other$openBankName = other.getOpenBankName();
        if (this$openBankName == null ? other$openBankName != null : !this$openBankName.equals(other$openBankName))
            return false;
        final Object this$payAcctNo = this.getPayAcctNo();
        final Object other$payAcctNo = other.getPayAcctNo();
        if (this$payAcctNo == null ? other$payAcctNo != null : !this$payAcctNo.equals(other$payAcctNo)) return false;
        final Object this$detailBOList = this.getDetailBOList();
        final Object other$detailBOList = other.getDetailBOList();
        // List.equals compares size and then the elements pairwise in order, so the same payment
        // details in another order make the bills unequal.
        if (this$detailBOList == null ? other$detailBOList != null : !this$detailBOList.equals(other$detailBOList))
            return false;
        final Object this$purOrderInfoBOList = this.getPurOrderInfoBOList();
        final Object other$purOrderInfoBOList = other.getPurOrderInfoBOList();
        // A null list equals only another null list, never an empty one, so callers must choose
        // one of the two consistently.
        if (this$purOrderInfoBOList == null ? other$purOrderInfoBOList != null : !this$purOrderInfoBOList.equals(other$purOrderInfoBOList))
            return false;
        final Object this$purchaseOrderCode = this.getPurchaseOrderCode();
        final Object other$purchaseOrderCode = other.getPurchaseOrderCode();
        if (this$purchaseOrderCode == null ? other$purchaseOrderCode != null : !this$purchaseOrderCode.equals(other$purchaseOrderCode))
            return false;
        final Object this$payableAmt = this.getPayableAmt();
        final Object other$payableAmt = other.getPayableAmt();
        if (this$payableAmt == null ? other$payableAmt != null : !this$payableAmt.equals(other$payableAmt))
            return false;
        final Object this$supplierId = this.getSupplierId();
        final Object other$supplierId = other.getSupplierId();
        if (this$supplierId == null ? other$supplierId != null : !this$supplierId.equals(other$supplierId))
            return false;
        final Object this$receiptAcctNo = this.getReceiptAcctNo();
        final Object other$receiptAcctNo = other.getReceiptAcctNo();
        if (this$receiptAcctNo == null ? other$receiptAcctNo != null : !this$receiptAcctNo.equals(other$receiptAcctNo))
            return false;
        return true;
    }

    /**
     * Subclasses that add fields should override this to accept only their own type; otherwise a
     * subclass instance could equal a base instance on the shared fields alone.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PurPaybillInfoBO;
    }

    /**
     * Folds each field into result as result*59 plus the field's hash, or 43 for a null, in
     * declaration order, and int overflow wraps silently. With every field null, the first two
     * steps give 1*59+43=102 and then 102*59+43=6061. It reads the same fields as equals, so equal
     * bills always hash alike.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $orderNo = this.getOrderNo();
        result = result * PRIME + ($orderNo == null ? 43 : $orderNo.hashCode());
        final Object $orderId = this.getOrderId();
        result = result * PRIME + ($orderId == null ? 43 : $orderId.hashCode());
        final Object $contactNo = this.getContactNo();
        result = result * PRIME + ($contactNo == null ? 43 : $contactNo.hashCode());
        final Object $payNo = this.getPayNo();
        result = result * PRIME + ($payNo == null ? 43 : $payNo.hashCode());
        final Object $outPayOrderNo = this.getOutPayOrderNo();
        result = result * PRIME + ($outPayOrderNo == null ? 43 : $outPayOrderNo.hashCode());
        final Object $applyDate = this.getApplyDate();
        result = result * PRIME + ($applyDate == null ? 43 : $applyDate.hashCode());
        final Object $supplierName = this.getSupplierName();
        result = result * PRIME + ($supplierName == null ? 43 : $supplierName.hashCode());
        final Object $operatorId = this.getOperatorId();
        result = result * PRIME + ($operatorId == null ? 43 : $operatorId.hashCode());
        final Object $payAmt = this.getPayAmt();
        result = result * PRIME + ($payAmt == null ? 43 : $payAmt.hashCode());
        final Object $recAcctName = this.getRecAcctName();
        result = result * PRIME + ($recAcctName == null ? 43 : $recAcctName.hashCode());
        final Object $openBankName = this.getOpenBankName();
        result = result * PRIME + ($openBankName == null ? 43 : $openBankName.hashCode());
        final Object $payAcctNo = this.getPayAcctNo();
        result = result * PRIME + ($payAcctNo == null ? 43 : $payAcctNo.hashCode());
        final Object $detailBOList = this.getDetailBOList();
        // A list's hash is built from its elements in order, so reordering the details changes the
        // hash as well; an empty list contributes 1 and a null one contributes 43.
        result = result * PRIME + ($detailBOList == null ? 43 : $detailBOList.hashCode());
        final Object $purOrderInfoBOList = this.getPurOrderInfoBOList();
        result = result * PRIME + ($purOrderInfoBOList == null ? 43 : $purOrderInfoBOList.hashCode());
        final Object $purchaseOrderCode = this.getPurchaseOrderCode();
        result = result * PRIME + ($purchaseOrderCode == null ? 43 : $purchaseOrderCode.hashCode());
        final Object $payableAmt = this.getPayableAmt();
        result = result * PRIME + ($payableAmt == null ? 43 : $payableAmt.hashCode());
        final Object $supplierId = this.getSupplierId();
        result = result * PRIME + ($supplierId == null ? 43 : $supplierId.hashCode());
        final Object $receiptAcctNo = this.getReceiptAcctNo();
        result = result * PRIME + ($receiptAcctNo == null ? 43 : $receiptAcctNo.hashCode());
        return result;
    }

    /**
     * Lists every field by name in declaration order. A null prints as "null", and each list
     * prints through its elements' toString.
     */
    @Override
    public String toString() {
        return "PurPaybillInfoBO(orderNo=" + this.getOrderNo() + ", orderId=" + this.getOrderId() + ", contactNo=" + this.getContactNo() + ", payNo=" + this.getPayNo() + ", outPayOrderNo=" + this.getOutPayOrderNo() + ", applyDate=" + this.getApplyDate() + ", supplierName=" + this.getSupplierName() + ", operatorId=" + this.getOperatorId() + ", payAmt=" + this.getPayAmt() + ", recAcctName=" + this.getRecAcctName() + ", openBankName=" + this.getOpenBankName() + ", payAcctNo=" + this.getPayAcctNo() + ", detailBOList=" + this.getDetailBOList() + ", purOrderInfoBOList=" + this.getPurOrderInfoBOList() + ", purchaseOrderCode=" + this.getPurchaseOrderCode() + ", payableAmt=" + this.getPayableAmt() + ", supplierId=" + this.getSupplierId() + ", receiptAcctNo=" + this.getReceiptAcctNo() + ")";
    }
}
