/*
 * A plain request holder with fifteen fields on top of PfscExtReqBaseBO, with no validation,
 * defaults or logic beyond accessors, equality, hashing and a text form. Every field is a wrapper
 * or reference type, so any of them may be null until a setter fills it. Equality and hashing
 * first defer to the base class and then walk the fifteen fields in declaration order, so any
 * field that is added must also be added to equals, hashCode and toString, or objects that differ
 * only in it will compare equal.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.math.BigDecimal;

public class FscOrderCreditRecordBusiReqBO extends PfscExtReqBaseBO {
    private static final long serialVersionUID = 8041321713903268538L;

    private Long payConfigId;

    private Long purOrgId;

    private Long purCompanyId;

    private Long supplierNo;

    private String supplierName;

    private Long accountId;

    /**
     * BigDecimal equality also compares scale, so 10.0 and 10.00 make two requests unequal even
     * though the amounts are the same number.
     */
    private BigDecimal busiAmount;

    private Long orderId;

    private String orderCode;

    private Integer busiModel;

    private String busiCategory;

    private String busiType;

    private String payApplyCode;

    private String remark;

    /**
     * 验收ID
     */
    private Long inspectionId;

    /**
     * Returns false at the first mismatch, checking identity, type, canEqual, base fields, then
     * each field in order; a null field matches only a null field.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof FscOrderCreditRecordBusiReqBO)) return false;
        final FscOrderCreditRecordBusiReqBO other = (FscOrderCreditRecordBusiReqBO) o;
        // Asking the other object too keeps equals symmetric when a subclass overrides canEqual to
        // refuse plain instances of this class.
        if (!other.canEqual((Object) this)) return false;
        // Base class fields must match as well, by whatever rule PfscExtReqBaseBO.equals applies.
        if (!super.equals(o)) return false;
        final Object this$payConfigId = this.getPayConfigId();
        final Object other$payConfigId = other.getPayConfigId();
        // Each field uses the same null-aware pattern: if this side is null the other must be null
        // too, otherwise the values' own equals decides.
        if (this$payConfigId == null ? other$payConfigId != null : !this$payConfigId.equals(other$payConfigId))
            return false;
        final Object this$purOrgId = this.getPurOrgId();
        final Object other$purOrgId = other.getPurOrgId();
        if (this$purOrgId == null ? other$purOrgId != null : !this$purOrgId.equals(other$purOrgId)) return false;
        final Object this$purCompanyId = this.getPurCompanyId();
        final Object other$purCompanyId = other.getPurCompanyId();
        if (this$purCompanyId == null ? other$purCompanyId != null : !this$purCompanyId.equals(other$purCompanyId))
            return false;
        final Object this$supplierNo = this.getSupplierNo();
        final Object other$supplierNo = other.getSupplierNo();
        if (this$supplierNo == null ? other$supplierNo != null : !this$supplierNo.equals(other$supplierNo))
            return false;
        final Object this$supplierName = this.getSupplierName();
        final Object other$supplierName = other.getSupplierName();
        if (this$supplierName == null ? other$supplierName != null : !this$supplierName.equals(other$supplierName))
            return false;
        final Object this$accountId = this.getAccountId();
        final Object other$accountId = other.getAccountId();
        if (this$accountId == null ? other$accountId != null : !this$accountId.equals(other$accountId)) return false;
        final Object this$busiAmount = this.getBusiAmount();
        final Object other$busiAmount = other.getBusiAmount();
        // Scale-sensitive comparison: new BigDecimal("5.0") and new BigDecimal("5.00") fail this
        // check.
        if (this$busiAmount == null ? other$busiAmount != null : !this$busiAmount.equals(other$busiAmount))
            return false;
        final Object this$orderId = this.getOrderId();
        final Object other$orderId = other.getOrderId();
        if (this$orderId == null ? other$orderId != null : !this$orderId.equals(other$orderId)) return false;
        final Object this$orderCode = this.getOrderCode();
        final Object other$orderCode = other.getOrderCode();
        if (this$orderCode == null ? other$orderCode != null : !this$orderCode.equals(other$orderCode)) return false;
        final Object this$busiModel = this.getBusiModel();
        final Object other$busiModel = other.getBusiModel();
        if (this$busiModel == null ? other$busiModel != null : !this$busiModel.equals(other$busiModel)) return false;
        final Object this$busiCategory = this.getBusiCategory();
        final Object other$busiCategory = other.getBusiCategory();
        if (this$busiCategory == null ? other$busiCategory != null : !this$busiCategory.equals(other$busiCategory))
            return false;
        final Object this$busiType = this.getBusiType();
        final Object other$busiType = other.getBusiType();
        if (this$busiType == null ? other$busiType != null : !this$busiType.equals(other$busiType)) return false;
        final Object this$payApplyCode = this.getPayApplyCode();
        final Object other$payApplyCode = other.getPayApplyCode();
        if (this$payApplyCode == null ? other$payApplyCode != null : !this$payApplyCode.equals(other$payApplyCode))
            return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        final Object this$inspectionId = this.getInspectionId();
        final Object other$inspectionId = other.getInspectionId();
        // Last field check; anything added after inspectionId needs its own block before the final
        // return.
        if (this$inspectionId == null ? other$inspectionId != null : !this$inspectionId.equals(other$inspectionId))
            return false;
        return true;
    }

    /**
     * A subclass that adds fields should override this so that it and a plain instance never
     * compare equal.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof FscOrderCreditRecordBusiReqBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Starting from the base hash keeps hashCode in line with equals, which also calls
        // super.equals.
        int result = super.hashCode();
        final Object $payConfigId = this.getPayConfigId();
        // A null field adds 43 in place of a hash. For example, with base hash h and the first two
        // fields null, the result after two steps is (h * 59 + 43) * 59 + 43.
        result = result * PRIME + ($payConfigId == null ? 43 : $payConfigId.hashCode());
        final Object $purOrgId = this.getPurOrgId();
        result = result * PRIME + ($purOrgId == null ? 43 : $purOrgId.hashCode());
        final Object $purCompanyId = this.getPurCompanyId();
        result = result * PRIME + ($purCompanyId == null ? 43 : $purCompanyId.hashCode());
        final Object $supplierNo = this.getSupplierNo();
        result = result * PRIME + ($supplierNo == null ? 43 : $supplierNo.hashCode());
        final Object $supplierName = this.getSupplierName();
        result = result * PRIME + ($supplierName == null ? 43 : $supplierName.hashCode());
        final Object $accountId = this.getAccountId();
        result = result * PRIME + ($accountId == null ? 43 : $accountId.hashCode());
        final Object $busiAmount = this.getBusiAmount();
        // BigDecimal's hash depends on scale as well as value, which matches the scale-sensitive
        // equals above.
        result = result * PRIME + ($busiAmount == null ? 43 : $busiAmount.hashCode());
        final Object $orderId = this.getOrderId();
        result = result * PRIME + ($orderId == null ? 43 : $orderId.hashCode());
        final Object $orderCode = this.getOrderCode();
        result = result * PRIME + ($orderCode == null ? 43 : $orderCode.hashCode());
        final Object $busiModel = this.getBusiModel();
        result = result * PRIME + ($busiModel == null ? 43 : $busiModel.hashCode());
        final Object $busiCategory = this.getBusiCategory();
        result = result * PRIME + ($busiCategory == null ? 43 : $busiCategory.hashCode());
        final Object $busiType = this.getBusiType();
        result = result * PRIME + ($busiType == null ? 43 : $busiType.hashCode());
        final Object $payApplyCode = this.getPayApplyCode();
        result = result * PRIME + ($payApplyCode == null ? 43 : $payApplyCode.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        final Object $inspectionId = this.getInspectionId();
        result = result * PRIME + ($inspectionId == null ? 43 : $inspectionId.hashCode());
        // The repeated multiplication overflows int and wraps without error; that only spreads the
        // bits and does not break the equals contract.
        return result;
    }

    public Long getPayConfigId() {
        return payConfigId;
    }

    public Long getPurOrgId() {
        return purOrgId;
    }

    public Long getPurCompanyId() {
        return purCompanyId;
    }

    public Long getSupplierNo() {
        return supplierNo;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public Long getAccountId() {
        return accountId;
    }

    public BigDecimal getBusiAmount() {
        return busiAmount;
    }

    public Long getOrderId() {
        return orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public Integer getBusiModel() {
        return busiModel;
    }

    public String getBusiCategory() {
        return busiCategory;
    }

    public String getBusiType() {
        return busiType;
    }

    public String getPayApplyCode() {
        return payApplyCode;
    }

    public String getRemark() {
        return remark;
    }

    public Long getInspectionId() {
        return inspectionId;
    }

    public void setPayConfigId(final Long payConfigId) {
        this.payConfigId = payConfigId;
    }

    public void setPurOrgId(final Long purOrgId) {
        this.purOrgId = purOrgId;
    }

    public void setPurCompanyId(final Long purCompanyId) {
        this.purCompanyId = purCompanyId;
    }

    public void setSupplierNo(final Long supplierNo) {
        this.supplierNo = supplierNo;
    }

    public void setSupplierName(final String supplierName) {
        this.supplierName = supplierName;
    }

    public void setAccountId(final Long accountId) {
        this.accountId = accountId;
    }

    /**
     * Stores the given BigDecimal as is; it is immutable, so the shared reference cannot change
     * behind this object.
     */
    public void setBusiAmount(final BigDecimal busiAmount) {
        this.busiAmount = busiAmount;
    }

    public void setOrderId(final Long orderId) {
        this.orderId = orderId;
    }

    public void setOrderCode(final String orderCode) {
        this.orderCode = orderCode;
    }

    public void setBusiModel(final Integer busiModel) {
        this.busiModel = busiModel;
    }

    public void setBusiCategory(final String busiCategory) {
        this.busiCategory = busiCategory;
    }

    public void setBusiType(final String busiType) {
        this.busiType = busiType;
    }

    public void setPayApplyCode(final String payApplyCode) {
        this.payApplyCode = payApplyCode;
    }

    public void setRemark(final String remark) {
        this.remark = remark;
    }

    public void setInspectionId(final Long inspectionId) {
        this.inspectionId = inspectionId;
    }

    @Override
    public String toString() {
        // Lists all fifteen fields through their getters, with null fields shown as null; base
        // class fields are not included.
        return "FscOrderCreditRecordBusiReqBO(payConfigId=" + this.getPayConfigId() + ", purOrgId=" + this.getPurOrgId() + ", purCompanyId=" + this.getPurCompanyId() + ", supplierNo=" + this.getSupplierNo() + ", supplierName=" + this.getSupplierName() + ", accountId=" + this.getAccountId() + ", busiAmount=" + this.getBusiAmount() + ", orderId=" + this.getOrderId() + ", orderCode=" + this.getOrderCode() + ", busiModel=" + this.getBusiModel() + ", busiCategory=" + this.getBusiCategory() + ", busiType=" + this.getBusiType() + ", payApplyCode=" + this.getPayApplyCode() + ", remark=" + this.getRemark() + ", inspectionId=" + this.getInspectionId() + ")";
    }
}
