/*
 * Carries the input for a paged payment-record query: twelve optional text fields, from contract,
 * document and bill numbers to a paid-amount range, held alongside whatever paging settings the
 * base class supplies. Callers fill it through the setters and read it back through the getters.
 * No field is validated, trimmed or parsed here. Equality, hashing and the text form are built
 * from these twelve fields alone, with a canEqual check so that an instance of a subclass that
 * overrides canEqual never equals a plain instance.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

/**
 * 付款记录查询入参
 */
public class BusiGetPaymentRecordsReqBO extends PfscExtReqPageBaseBO {

    /**
     * Fixed explicitly so that serialized instances stay readable while the field set stays
     * compatible; changing the number makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -5356536255809731929L;
    /**
     * 合同号
     */
    private String contractCode;
    /**
     * 单据号
     */
    private String documentNo;
    /**
     * 供应商ID
     */
    private String supplierId;
    /**
     * 业务付款类型
     */
    private String busiPaymentType;
    /**
     * 结算方式
     */
    private String settMethod;
    /**
     * 币种
     */
    private String currency;
    /**
     * 票据号
     */
    private String billNo;
    /**
     * 单位性质
     */
    private String unitNature;
    /**
     * 产品线
     */
    private String productLine;
    /**
     * 工程项目
     */
    private String engineering;
    /**
     * 支付金额 区间下限
     */
    private String paidAmtLow;
    /**
     * 支付金额 区间上限
     */
    private String paidAmtHigh;

    public String getContractCode() {
        return contractCode;
    }

    public String getDocumentNo() {
        return documentNo;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public String getBusiPaymentType() {
        return busiPaymentType;
    }

    public String getSettMethod() {
        return settMethod;
    }

    public String getCurrency() {
        return currency;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getUnitNature() {
        return unitNature;
    }

    public String getProductLine() {
        return productLine;
    }

    public String getEngineering() {
        return engineering;
    }

    /**
     * Both amount bounds are kept as raw strings, so whoever consumes this object decides their
     * numeric meaning and whether either end is inclusive.
     */
    public String getPaidAmtLow() {
        return paidAmtLow;
    }

    public String getPaidAmtHigh() {
        return paidAmtHigh;
    }

    /**
     * Each setter stores its argument as given, with no null or blank check, so an empty string
     * and null stay distinct values as far as equals and hashCode are concerned.
     */
    public void setContractCode(final String contractCode) {
        this.contractCode = contractCode;
    }

    public void setDocumentNo(final String documentNo) {
        this.documentNo = documentNo;
    }

    public void setSupplierId(final String supplierId) {
        this.supplierId = supplierId;
    }

    public void setBusiPaymentType(final String busiPaymentType) {
        this.busiPaymentType = busiPaymentType;
    }

    public void setSettMethod(final String settMethod) {
        this.settMethod = settMethod;
    }

    public void setCurrency(final String currency) {
        this.currency = currency;
    }

    public void setBillNo(final String billNo) {
        this.billNo = billNo;
    }

    public void setUnitNature(final String unitNature) {
        this.unitNature = unitNature;
    }

    public void setProductLine(final String productLine) {
        this.productLine = productLine;
    }

    public void setEngineering(final String engineering) {
        this.engineering = engineering;
    }

    /**
     * Accepts any text, including null or a value above paidAmtHigh; nothing here checks the order
     * of the two bounds.
     */
    public void setPaidAmtLow(final String paidAmtLow) {
        this.paidAmtLow = paidAmtLow;
    }

    public void setPaidAmtHigh(final String paidAmtHigh) {
        this.paidAmtHigh = paidAmtHigh;
    }

    /**
     * Compares the twelve fields in declaration order and returns false at the first mismatch. Two
     * nulls count as equal, and a null against a non-null counts as different. Strings compare by
     * exact text, so a paidAmtLow of "100" and one of "100.00" are unequal. Because super.equals
     * is not called, anything inherited from the base class has no effect on the result.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // Also rejects null, since instanceof is false for a null reference.
        if (!(o instanceof BusiGetPaymentRecordsReqBO)) return false;
        final BusiGetPaymentRecordsReqBO other = (BusiGetPaymentRecordsReqBO) o;
        // Asking the other object whether it accepts this one keeps equality symmetric. If a
        // subclass overrides canEqual to accept only its own type, a plain instance and a subclass
        // instance compare unequal whichever side equals is called on.
        if (!other.canEqual((Object) this)) return false;
        final Object this$contractCode = this.getContractCode();
        final Object other$contractCode = other.getContractCode();
        if (this$contractCode == null ? other$contractCode != null : !this$contractCode.equals(other$contractCode))
            return false;
        final Object this$documentNo = this.getDocumentNo();
        final Object other$documentNo = other.getDocumentNo();
        if (this$documentNo == null ? other$documentNo != null : !this$documentNo.equals(other$documentNo))
            return false;
        final Object this$supplierId = this.getSupplierId();
        final Object other$supplierId = other.getSupplierId();
        if (this$supplierId == null ? other$supplierId != null : !this$supplierId.equals(other$supplierId))
            return false;
        final Object this$busiPaymentType = this.getBusiPaymentType();
        final Object other$busiPaymentType = other.getBusiPaymentType();
        if (this$busiPaymentType == null ? other$busiPaymentType != null : !this$busiPaymentType.equals(other$busiPaymentType))
            return false;
        final Object this$settMethod = this.getSettMethod();
        final Object other$settMethod = other.getSettMethod();
        if (this$settMethod == null ? other$settMethod != null : !this$settMethod.equals(other$settMethod))
            return false;
        final Object this$currency = this.getCurrency();
        final Object other$currency = other.getCurrency();
        if (this$currency == null ? other$currency != null : !this$currency.equals(other$currency)) return false;
        final Object this$billNo = this.getBillNo();
        final Object other$billNo = other.getBillNo();
        if (this$billNo == null ? other$billNo != null : !this$billNo.equals(other$billNo)) return false;
        final Object this$unitNature = this.getUnitNature();
        final Object other$unitNature = other.getUnitNature();
        if (this$unitNature == null ? other$unitNature != null : !this$unitNature.equals(other$unitNature))
            return false;
        final Object this$productLine = this.getProductLine();
        final Object other$productLine = other.getProductLine();
        if (this$productLine == null ? other$productLine != null : !this$productLine.equals(other$productLine))
            return false;
        final Object this$engineering = this.getEngineering();
        final Object other$engineering = other.getEngineering();
        if (this$engineering == null ? other$engineering != null : !this$engineering.equals(other$engineering))
            return false;
        final Object this$paidAmtLow = this.getPaidAmtLow();
        final Object other$paidAmtLow = other.getPaidAmtLow();
        if (this$paidAmtLow == null ? other$paidAmtLow != null : !this$paidAmtLow.equals(other$paidAmtLow))
            return false;
        final Object this$paidAmtHigh = this.getPaidAmtHigh();
        final Object other$paidAmtHigh = other.getPaidAmtHigh();
        if (this$paidAmtHigh == null ? other$paidAmtHigh != null : !this$paidAmtHigh.equals(other$paidAmtHigh))
            return false;
        return true;
    }

    /**
     * Returns true for this class and for any subclass that does not override it. The other
     * object's equals calls this to decide whether the two types may match.
     */
    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof BusiGetPaymentRecordsReqBO;
    }

    /**
     * Folds in the same twelve fields as equals, so equal objects always get equal hashes. Each
     * step multiplies the running value by 59 and adds the field's hash, or 43 for a null field.
     * With every field null, the first two steps give 1*59+43=102 and then 102*59+43=6061; int
     * overflow in later steps simply wraps around.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $contractCode = this.getContractCode();
        result = result * PRIME + ($contractCode == null ? 43 : $contractCode.hashCode());
        final Object $documentNo = this.getDocumentNo();
        result = result * PRIME + ($documentNo == null ? 43 : $documentNo.hashCode());
        final Object $supplierId = this.getSupplierId();
        result = result * PRIME + ($supplierId == null ? 43 : $supplierId.hashCode());
        final Object $busiPaymentType = this.getBusiPaymentType();
        result = result * PRIME + ($busiPaymentType == null ? 43 : $busiPaymentType.hashCode());
        final Object $settMethod = this.getSettMethod();
        result = result * PRIME + ($settMethod == null ? 43 : $settMethod.hashCode());
        final Object $currency = this.getCurrency();
        result = result * PRIME + ($currency == null ? 43 : $currency.hashCode());
        final Object $billNo = this.getBillNo();
        result = result * PRIME + ($billNo == null ? 43 : $billNo.hashCode());
        final Object $unitNature = this.getUnitNature();
        result = result * PRIME + ($unitNature == null ? 43 : $unitNature.hashCode());
        final Object $productLine = this.getProductLine();
        result = result * PRIME + ($productLine == null ? 43 : $productLine.hashCode());
        final Object $engineering = this.getEngineering();
        result = result * PRIME + ($engineering == null ? 43 : $engineering.hashCode());
        final Object $paidAmtLow = this.getPaidAmtLow();
        result = result * PRIME + ($paidAmtLow == null ? 43 : $paidAmtLow.hashCode());
        final Object $paidAmtHigh = this.getPaidAmtHigh();
        result = result * PRIME + ($paidAmtHigh == null ? 43 : $paidAmtHigh.hashCode());
        return result;
    }

    /**
     * Lists the fields in declaration order. A null field is printed as the text null by string
     * concatenation, and inherited state is not included.
     */
    @Override
    public String toString() {
        return "BusiGetPaymentRecordsReqBO(contractCode=" + this.getContractCode() + ", documentNo=" + this.getDocumentNo() + ", supplierId=" + this.getSupplierId() + ", busiPaymentType=" + this.getBusiPaymentType() + ", settMethod=" + this.getSettMethod() + ", currency=" + this.getCurrency() + ", billNo=" + this.getBillNo() + ", unitNature=" + this.getUnitNature() + ", productLine=" + this.getProductLine() + ", engineering=" + this.getEngineering() + ", paidAmtLow=" + this.getPaidAmtLow() + ", paidAmtHigh=" + this.getPaidAmtHigh() + ")";
    }
}
