/*
 * Holds one line item of a payment application as a mutable, serializable bean. The item carries
 * an ID, a row number, a purpose, an amount and its written-out form, followed by several pairs of
 * id or code and name. Setters store values and getters return them, with no validation or
 * derivation, so any field may be null. equals, hashCode and toString each read all seventeen
 * fields through the getters. equals and hashCode cover the same fields, so equal items always
 * hash alike.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Every field is private and reached only through its getter and setter, and the no-argument
 * default constructor leaves all of them null.
 */
public class BusiSavePaymentApplyInfoItemBO implements Serializable {

    /**
     * A fixed serialVersionUID keeps the serialized form readable across rebuilds while it stays
     * unchanged; changing it makes previously serialized items fail with InvalidClassException on
     * reading.
     */
    private static final long serialVersionUID = 2198003697083249912L;
    /**
     * 付款申请明细ID
     */
    private Long paymentApplyItemId;
    /**
     * 行号
     */
    private String rowNum;
    /**
     * 用途
     */
    private String purpose;
    /**
     * 付款申请明细金额
     */
    private BigDecimal applyDetailAmt;
    /**
     * Kept separately from applyDetailAmt and set on its own, so nothing in this class keeps the
     * two in step.
     */
    private String applyDetailAmtInWords;
    /**
     * Each of the following id/name or code/name pairs is stored as two independent strings, and
     * the class never checks that a name matches its id.
     */
    private String natureOfFundPaymentId;
    private String natureOfFundPaymentName;
    /**
     * Stored as a free string; no code list or format is checked here.
     */
    private String companyAttributeCode;
    private String companyAttributeName;
    /**
     * May be null; equals and hashCode treat a null here as equal only to another null.
     */
    private String engineerTypeId;
    private String engineerTypeName;
    /**
     * Like the other pairs, setting the id leaves the name untouched, so callers must update both.
     */
    private String productLineId;
    private String productLineName;
    /**
     * Plain string reference with no validation, like every other field.
     */
    private String initialContractArchivesId;
    private String initialContractArchivesName;
    /**
     * Compared textually in equals, so values that differ only in case or spacing are unequal.
     */
    private String informationProjectCode;
    private String informationProjectName;

    /**
     * Returns the stored Long, which is null until setPaymentApplyItemId is called.
     */
    public Long getPaymentApplyItemId() {
        return paymentApplyItemId;
    }

    public String getRowNum() {
        return rowNum;
    }

    public String getPurpose() {
        return purpose;
    }

    /**
     * Returns the stored BigDecimal reference; BigDecimal is immutable, so callers cannot change
     * the item through it.
     */
    public BigDecimal getApplyDetailAmt() {
        return applyDetailAmt;
    }

    public String getApplyDetailAmtInWords() {
        return applyDetailAmtInWords;
    }

    public String getNatureOfFundPaymentId() {
        return natureOfFundPaymentId;
    }

    public String getNatureOfFundPaymentName() {
        return natureOfFundPaymentName;
    }

    public String getCompanyAttributeCode() {
        return companyAttributeCode;
    }

    public String getCompanyAttributeName() {
        return companyAttributeName;
    }

    public String getEngineerTypeId() {
        return engineerTypeId;
    }

    public String getEngineerTypeName() {
        return engineerTypeName;
    }

    public String getProductLineId() {
        return productLineId;
    }

    public String getProductLineName() {
        return productLineName;
    }

    public String getInitialContractArchivesId() {
        return initialContractArchivesId;
    }

    public String getInitialContractArchivesName() {
        return initialContractArchivesName;
    }

    public String getInformationProjectCode() {
        return informationProjectCode;
    }

    public String getInformationProjectName() {
        return informationProjectName;
    }

    /**
     * Setters assign directly and accept null, so an item can be filled in any order and partly.
     */
    public void setPaymentApplyItemId(final Long paymentApplyItemId) {
        this.paymentApplyItemId = paymentApplyItemId;
    }

    public void setRowNum(final String rowNum) {
        this.rowNum = rowNum;
    }

    public void setPurpose(final String purpose) {
        this.purpose = purpose;
    }

    /**
     * The amount keeps whatever scale the caller passes, which matters for equals: new
     * BigDecimal("10.0") and new BigDecimal("10.00") make items unequal.
     */
    public void setApplyDetailAmt(final BigDecimal applyDetailAmt) {
        this.applyDetailAmt = applyDetailAmt;
    }

    /**
     * Storing a new written amount does not check it against applyDetailAmt.
     */
    public void setApplyDetailAmtInWords(final String applyDetailAmtInWords) {
        this.applyDetailAmtInWords = applyDetailAmtInWords;
    }

    public void setNatureOfFundPaymentId(final String natureOfFundPaymentId) {
        this.natureOfFundPaymentId = natureOfFundPaymentId;
    }

    public void setNatureOfFundPaymentName(final String natureOfFundPaymentName) {
        this.natureOfFundPaymentName = natureOfFundPaymentName;
    }

    public void setCompanyAttributeCode(final String companyAttributeCode) {
        this.companyAttributeCode = companyAttributeCode;
    }

    public void setCompanyAttributeName(final String companyAttributeName) {
        this.companyAttributeName = companyAttributeName;
    }

    public void setEngineerTypeId(final String engineerTypeId) {
        this.engineerTypeId = engineerTypeId;
    }

    public void setEngineerTypeName(final String engineerTypeName) {
        this.engineerTypeName = engineerTypeName;
    }

    public void setProductLineId(final String productLineId) {
        this.productLineId = productLineId;
    }

    public void setProductLineName(final String productLineName) {
        this.productLineName = productLineName;
    }

    public void setInitialContractArchivesId(final String initialContractArchivesId) {
        this.initialContractArchivesId = initialContractArchivesId;
    }

    public void setInitialContractArchivesName(final String initialContractArchivesName) {
        this.initialContractArchivesName = initialContractArchivesName;
    }

    public void setInformationProjectCode(final String informationProjectCode) {
        this.informationProjectCode = informationProjectCode;
    }

    public void setInformationProjectName(final String informationProjectName) {
        this.informationProjectName = informationProjectName;
    }

    /**
     * Returns true only when the other object is this type, its canEqual accepts this object, and
     * all seventeen fields match pairwise.
     */
    @Override
    public boolean equals(final Object o) {
        // Same-reference shortcut skips the seventeen field comparisons.
        if (o == this) return true;
        // Also rejects null, because instanceof is false for null.
        if (!(o instanceof BusiSavePaymentApplyInfoItemBO)) return false;
        final BusiSavePaymentApplyInfoItemBO other = (BusiSavePaymentApplyInfoItemBO) o;
        // Asks the other side whether it accepts this object, so a subclass that overrides
        // canEqual can refuse equality with a plain item and keep equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$paymentApplyItemId = this.getPaymentApplyItemId();
        final Object other$paymentApplyItemId = other.getPaymentApplyItemId();
        // Each check is null-safe: two nulls match, one null against a value fails, otherwise the
        // field's own equals decides, and the first mismatch returns false.
        if (this$paymentApplyItemId == null ? other$paymentApplyItemId != null : !this$paymentApplyItemId.equals(other$paymentApplyItemId))
            return false;
        final Object this$rowNum = this.getRowNum();
        final Object other$rowNum = other.getRowNum();
        if (this$rowNum == null ? other$rowNum != null : !this$rowNum.equals(other$rowNum)) return false;
        final Object this$purpose = this.getPurpose();
        final Object other$purpose = other.getPurpose();
        if (this$purpose == null ? other$purpose != null : !this$purpose.equals(other$purpose)) return false;
        final Object this$applyDetailAmt = this.getApplyDetailAmt();
        final Object other$applyDetailAmt = other.getApplyDetailAmt();
        // BigDecimal.equals compares scale as well as value, so 1.0 and 1.00 count as different
        // amounts here.
        if (this$applyDetailAmt == null ? other$applyDetailAmt != null : !this$applyDetailAmt.equals(other$applyDetailAmt))
            return false;
        final Object this$applyDetailAmtInWords = this.getApplyDetailAmtInWords();
        final Object other$applyDetailAmtInWords = other.getApplyDetailAmtInWords();
        if (this$applyDetailAmtInWords == null ? other$applyDetailAmtInWords != null : !this$applyDetailAmtInWords.equals(other$applyDetailAmtInWords))
            return false;
        final Object this$natureOfFundPaymentId = this.getNatureOfFundPaymentId();
        final Object other$natureOfFundPaymentId = other.getNatureOfFundPaymentId();
        if (this$natureOfFundPaymentId == null ? other$natureOfFundPaymentId != null : !this$natureOfFundPaymentId.equals(other$natureOfFundPaymentId))
            return false;
        final Object this$natureOfFundPaymentName = this.getNatureOfFundPaymentName();
        final Object other$natureOfFundPaymentName = other.getNatureOfFundPaymentName();
        if (this$natureOfFundPaymentName == null ? other$natureOfFundPaymentName != null : !this$natureOfFundPaymentName.equals(other$natureOfFundPaymentName))
            return false;
        final Object this$companyAttributeCode = this.getCompanyAttributeCode();
        final Object other$companyAttributeCode = other.getCompanyAttributeCode();
        if (this$companyAttributeCode == null ? other$companyAttributeCode != null : !this$companyAttributeCode.equals(other$companyAttributeCode))
            return false;
        final Object this$companyAttributeName = this.getCompanyAttributeName();
        final Object other$companyAttributeName = other.getCompanyAttributeName();
        if (this$companyAttributeName == null ? other$companyAttributeName != null : !this$companyAttributeName.equals(other$companyAttributeName))
            return false;
        final Object this$engineerTypeId = this.getEngineerTypeId();
        final Object other$engineerTypeId = other.getEngineerTypeId();
        if (this$engineerTypeId == null ? other$engineerTypeId != null : !this$engineerTypeId.equals(other$engineerTypeId))
            return false;
        final Object this$engineerTypeName = this.getEngineerTypeName();
        final Object other$engineerTypeName = other.getEngineerTypeName();
        if (this$engineerTypeName == null ? other$engineerTypeName != null : !this$engineerTypeName.equals(other$engineerTypeName))
            return false;
        final Object this$productLineId = this.getProductLineId();
        final Object other$productLineId = other.getProductLineId();
        if (this$productLineId == null ? other$productLineId != null : !this$productLineId.equals(other$productLineId))
            return false;
        final Object this$productLineName = this.getProductLineName();
        final Object other$productLineName = other.getProductLineName();
        if (this$productLineName == null ? other$productLineName != null : !this$productLineName.equals(other$productLineName))
            return false;
        final Object this$initialContractArchivesId = this.getInitialContractArchivesId();
        final Object other$initialContractArchivesId = other.getInitialContractArchivesId();
        if (this$initialContractArchivesId == null ? other$initialContractArchivesId != null : !this$initialContractArchivesId.equals(other$initialContractArchivesId))
            return false;
        final Object this$initialContractArchivesName = this.getInitialContractArchivesName();
        final Object other$initialContractArchivesName = other.getInitialContractArchivesName();
        if (this$initialContractArchivesName == null ? other$initialContractArchivesName != null : !this$initialContractArchivesName.equals(other$initialContractArchivesName))
            return false;
        final Object this$informationProjectCode = this.getInformationProjectCode();
        final Object other$informationProjectCode = other.getInformationProjectCode();
        if (this$informationProjectCode == null ? other$informationProjectCode != null : !this$informationProjectCode.equals(other$informationProjectCode))
            return false;
        final Object this$informationProjectName = this.getInformationProjectName();
        final Object other$informationProjectName = other.getInformationProjectName();
        if (this$informationProjectName == null ? other$informationProjectName != null : !this$informationProjectName.equals(other$informationProjectName))
            return false;
        // Reached only after every one of the seventeen fields matched.
        return true;
    }

    /**
     * Subclasses that add state should override this to accept only their own type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof BusiSavePaymentApplyInfoItemBO;
    }

    /**
     * Combines the same seventeen fields that equals compares, in the same order, so objects equal
     * under equals always get the same hash.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 and adds the field's hash, or 43 for a
        // null field.
        final int PRIME = 59;
        // With every field null the first two steps give 1*59+43=102 and 102*59+43=6061, and later
        // steps wrap around silently in int arithmetic.
        int result = 1;
        final Object $paymentApplyItemId = this.getPaymentApplyItemId();
        // Because the hash depends on mutable fields, changing any field while the item sits in a
        // HashSet or serves as a HashMap key makes that entry unreachable by lookup.
        result = result * PRIME + ($paymentApplyItemId == null ? 43 : $paymentApplyItemId.hashCode());
        final Object $rowNum = this.getRowNum();
        result = result * PRIME + ($rowNum == null ? 43 : $rowNum.hashCode());
        final Object $purpose = this.getPurpose();
        result = result * PRIME + ($purpose == null ? 43 : $purpose.hashCode());
        final Object $applyDetailAmt = this.getApplyDetailAmt();
        result = result * PRIME + ($applyDetailAmt == null ? 43 : $applyDetailAmt.hashCode());
        final Object $applyDetailAmtInWords = this.getApplyDetailAmtInWords();
        result = result * PRIME + ($applyDetailAmtInWords == null ? 43 : $applyDetailAmtInWords.hashCode());
        final Object $natureOfFundPaymentId = this.getNatureOfFundPaymentId();
        result = result * PRIME + ($natureOfFundPaymentId == null ? 43 : $natureOfFundPaymentId.hashCode());
        final Object $natureOfFundPaymentName = this.getNatureOfFundPaymentName();
        result = result * PRIME + ($natureOfFundPaymentName == null ? 43 : $natureOfFundPaymentName.hashCode());
        final Object $companyAttributeCode = this.getCompanyAttributeCode();
        result = result * PRIME + ($companyAttributeCode == null ? 43 : $companyAttributeCode.hashCode());
        final Object $companyAttributeName = this.getCompanyAttributeName();
        result = result * PRIME + ($companyAttributeName == null ? 43 : $companyAttributeName.hashCode());
        final Object $engineerTypeId = this.getEngineerTypeId();
        result = result * PRIME + ($engineerTypeId == null ? 43 : $engineerTypeId.hashCode());
        final Object $engineerTypeName = this.getEngineerTypeName();
        result = result * PRIME + ($engineerTypeName == null ? 43 : $engineerTypeName.hashCode());
        final Object $productLineId = this.getProductLineId();
        result = result * PRIME + ($productLineId == null ? 43 : $productLineId.hashCode());
        final Object $productLineName = this.getProductLineName();
        result = result * PRIME + ($productLineName == null ? 43 : $productLineName.hashCode());
        final Object $initialContractArchivesId = this.getInitialContractArchivesId();
        result = result * PRIME + ($initialContractArchivesId == null ? 43 : $initialContractArchivesId.hashCode());
        final Object $initialContractArchivesName = this.getInitialContractArchivesName();
        result = result * PRIME + ($initialContractArchivesName == null ? 43 : $initialContractArchivesName.hashCode());
        final Object $informationProjectCode = this.getInformationProjectCode();
        result = result * PRIME + ($informationProjectCode == null ? 43 : $informationProjectCode.hashCode());
        final Object $informationProjectName = this.getInformationProjectName();
        result = result * PRIME + ($informationProjectName == null ? 43 : $informationProjectName.hashCode());
        // Uses BigDecimal.hashCode for the amount, which depends on scale, matching how equals
        // treats it.
        return result;
    }

    /**
     * Lists all seventeen fields in declaration order as name=value pairs; nulls print as the text
     * null.
     */
    @Override
    public String toString() {
        return "BusiSavePaymentApplyInfoItemBO(paymentApplyItemId=" + this.getPaymentApplyItemId() + ", rowNum=" + this.getRowNum() + ", purpose=" + this.getPurpose() + ", applyDetailAmt=" + this.getApplyDetailAmt() + ", applyDetailAmtInWords=" + this.getApplyDetailAmtInWords() + ", natureOfFundPaymentId=" + this.getNatureOfFundPaymentId() + ", natureOfFundPaymentName=" + this.getNatureOfFundPaymentName() + ", companyAttributeCode=" + this.getCompanyAttributeCode() + ", companyAttributeName=" + this.getCompanyAttributeName() + ", engineerTypeId=" + this.getEngineerTypeId() + ", engineerTypeName=" + this.getEngineerTypeName() + ", productLineId=" + this.getProductLineId() + ", productLineName=" + this.getProductLineName() + ", initialContractArchivesId=" + this.getInitialContractArchivesId() + ", initialContractArchivesName=" + this.getInitialContractArchivesName() + ", informationProjectCode=" + this.getInformationProjectCode() + ", informationProjectName=" + this.getInformationProjectName() + ")";
    }
}
