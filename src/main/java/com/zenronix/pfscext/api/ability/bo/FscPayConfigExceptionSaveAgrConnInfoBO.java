/*
 * Carries one payment agreement's identifying, party, type and handler details together with the
 * linked contract's name, number, id and signing organisation, as a serializable value object. It
 * stores what the setters receive and hands it back through the getters, with no checks, defaults
 * or derived values. equals, hashCode and toString each walk all twenty fields in declaration
 * order, so a field added here stays consistent only if added to all three. Two instances are
 * equal when every field matches, nulls included.
 */
package com.zenronix.pfscext.api.ability.bo;

import java.io.Serializable;

/**
 * 付款规则关联数据
 */
public class FscPayConfigExceptionSaveAgrConnInfoBO implements Serializable {
    /**
     * Version stamp Java serialization compares when reading an instance back; a different value
     * makes copies written under the old one fail with InvalidClassException.
     */
    private static final long serialVersionUID = 4344078315728922567L;
    //1-付款协议名称
    private String payAgrName;
    //1-付款协议编号
    private String payAgrNo;
    //1-付款协议id
    private Long payAgrId;
    //1-付款协议电子化单号
    private String payAgrEcpNo;
    //1-付款协议所属机构编码
    private String payAgrOrgNo;
    //1-付款协议供应商名称
    private String payAgrSupName;
    //1-付款协议供应商id
    private Long payAgrSupId;
    //1-付款协议采购单位名称
    private String payAgrProName;
    //1-付款协议采购单位id
    private Long payAgrProId;
    //1-协议类型
    private Integer agreementType;
    //1-协议类型-物理值
    private String agreementTypeStr;
    //1-协议品名
    private Integer agreementVariety;
    //1-协议品名-物理值
    private String agreementVarietyStr;
    //1-协议责任人id
    private Long payAgrHandlerId;
    //1-协议责任人名称
    private String payAgrHandlerName;
    //6-合同名称
    private String payContractName;
    //6-合同编号
    private String payContractNo;
    //6-合同id
    private Long payContractId;
    //6-合同签约主体名称
    private String payContractSignOrgName;
    //6-合同签约主体id
    private Long payContractSignOrgId;

    /**
     * Each getter returns the stored reference directly, so a field never set reads as null rather
     * than an empty string or zero.
     */
    public String getPayAgrName() {
        return this.payAgrName;
    }

    public String getPayAgrNo() {
        return this.payAgrNo;
    }

    /**
     * Ids are boxed Long values, so a caller unboxing one into long must handle null first or get
     * a NullPointerException.
     */
    public Long getPayAgrId() {
        return this.payAgrId;
    }

    public String getPayAgrEcpNo() {
        return this.payAgrEcpNo;
    }

    public String getPayAgrOrgNo() {
        return this.payAgrOrgNo;
    }

    public String getPayAgrSupName() {
        return this.payAgrSupName;
    }

    public Long getPayAgrSupId() {
        return this.payAgrSupId;
    }

    public String getPayAgrProName() {
        return this.payAgrProName;
    }

    public Long getPayAgrProId() {
        return this.payAgrProId;
    }

    /**
     * The numeric type code and its text form in agreementTypeStr are independent fields; nothing
     * here keeps them in step, so callers must set both.
     */
    public Integer getAgreementType() {
        return this.agreementType;
    }

    public String getAgreementTypeStr() {
        return this.agreementTypeStr;
    }

    /**
     * Same pairing as the type: agreementVariety holds the code and agreementVarietyStr its text,
     * each filled separately.
     */
    public Integer getAgreementVariety() {
        return this.agreementVariety;
    }

    public String getAgreementVarietyStr() {
        return this.agreementVarietyStr;
    }

    /**
     * Handler id and name are stored separately, and equals requires both to match.
     */
    public Long getPayAgrHandlerId() {
        return this.payAgrHandlerId;
    }

    public String getPayAgrHandlerName() {
        return this.payAgrHandlerName;
    }

    /**
     * Nothing here checks that the contract fields belong to the agreement described by the fields
     * above; each is stored on its own.
     */
    public String getPayContractName() {
        return this.payContractName;
    }

    public String getPayContractNo() {
        return this.payContractNo;
    }

    public Long getPayContractId() {
        return this.payContractId;
    }

    public String getPayContractSignOrgName() {
        return this.payContractSignOrgName;
    }

    public Long getPayContractSignOrgId() {
        return this.payContractSignOrgId;
    }

    /**
     * Setters store the argument as given, without validation or trimming; passing null clears the
     * field, which then hashes as 43 and equals only another null.
     */
    public void setPayAgrName(final String payAgrName) {
        this.payAgrName = payAgrName;
    }

    public void setPayAgrNo(final String payAgrNo) {
        this.payAgrNo = payAgrNo;
    }

    public void setPayAgrId(final Long payAgrId) {
        this.payAgrId = payAgrId;
    }

    public void setPayAgrEcpNo(final String payAgrEcpNo) {
        this.payAgrEcpNo = payAgrEcpNo;
    }

    public void setPayAgrOrgNo(final String payAgrOrgNo) {
        this.payAgrOrgNo = payAgrOrgNo;
    }

    public void setPayAgrSupName(final String payAgrSupName) {
        this.payAgrSupName = payAgrSupName;
    }

    public void setPayAgrSupId(final Long payAgrSupId) {
        this.payAgrSupId = payAgrSupId;
    }

    public void setPayAgrProName(final String payAgrProName) {
        this.payAgrProName = payAgrProName;
    }

    public void setPayAgrProId(final Long payAgrProId) {
        this.payAgrProId = payAgrProId;
    }

    /**
     * Setting the code leaves agreementTypeStr unchanged, so the two can disagree after only one
     * of them is updated.
     */
    public void setAgreementType(final Integer agreementType) {
        this.agreementType = agreementType;
    }

    public void setAgreementTypeStr(final String agreementTypeStr) {
        this.agreementTypeStr = agreementTypeStr;
    }

    /**
     * Like setAgreementType, this leaves the text companion agreementVarietyStr untouched.
     */
    public void setAgreementVariety(final Integer agreementVariety) {
        this.agreementVariety = agreementVariety;
    }

    public void setAgreementVarietyStr(final String agreementVarietyStr) {
        this.agreementVarietyStr = agreementVarietyStr;
    }

    public void setPayAgrHandlerId(final Long payAgrHandlerId) {
        this.payAgrHandlerId = payAgrHandlerId;
    }

    public void setPayAgrHandlerName(final String payAgrHandlerName) {
        this.payAgrHandlerName = payAgrHandlerName;
    }

    public void setPayContractName(final String payContractName) {
        this.payContractName = payContractName;
    }

    public void setPayContractNo(final String payContractNo) {
        this.payContractNo = payContractNo;
    }

    /**
     * A contract id set here is not checked against payContractNo or payContractName; the three
     * are stored independently.
     */
    public void setPayContractId(final Long payContractId) {
        this.payContractId = payContractId;
    }

    public void setPayContractSignOrgName(final String payContractSignOrgName) {
        this.payContractSignOrgName = payContractSignOrgName;
    }

    public void setPayContractSignOrgId(final Long payContractSignOrgId) {
        this.payContractSignOrgId = payContractSignOrgId;
    }

    /**
     * Field-by-field equality over all twenty properties: the first differing pair returns false,
     * two nulls count as equal and a null against a value does not. Only Object lies above this
     * class, so super.equals is not called.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false without touching any getter.
        if (!(o instanceof FscPayConfigExceptionSaveAgrConnInfoBO)) return false;
        FscPayConfigExceptionSaveAgrConnInfoBO other = (FscPayConfigExceptionSaveAgrConnInfoBO) o;
        // Letting the other object veto through its canEqual keeps equality symmetric if a
        // subclass narrows canEqual to its own type.
        if (!other.canEqual((Object) this)) return false;
        Object this$payAgrName = this.getPayAgrName();
        Object other$payAgrName = other.getPayAgrName();
        // Strings compare by content with String.equals, so case and spaces count: "A1" and "a1 "
        // differ.
        if (this$payAgrName == null ? other$payAgrName != null : !this$payAgrName.equals(other$payAgrName))
            return false;
        Object this$payAgrNo = this.getPayAgrNo();
        Object other$payAgrNo = other.getPayAgrNo();
        if (this$payAgrNo == null ? other$payAgrNo != null : !this$payAgrNo.equals(other$payAgrNo))
            return false;
        // Long ids compare by value through Long.equals, so two separately boxed 1001 values match
        // even though == on them could fail.
        Object this$payAgrId = this.getPayAgrId();
        Object other$payAgrId = other.getPayAgrId();
        if (this$payAgrId == null ? other$payAgrId != null : !this$payAgrId.equals(other$payAgrId))
            return false;
        Object this$payAgrEcpNo = this.getPayAgrEcpNo();
        Object other$payAgrEcpNo = other.getPayAgrEcpNo();
        if (this$payAgrEcpNo == null ? other$payAgrEcpNo != null : !this$payAgrEcpNo.equals(other$payAgrEcpNo))
            return false;
        Object this$payAgrOrgNo = this.getPayAgrOrgNo();
        Object other$payAgrOrgNo = other.getPayAgrOrgNo();
        if (this$payAgrOrgNo == null ? other$payAgrOrgNo != null : !this$payAgrOrgNo.equals(other$payAgrOrgNo))
            return false;
        Object this$payAgrSupName = this.getPayAgrSupName();
        Object other$payAgrSupName = other.getPayAgrSupName();
        if (this$payAgrSupName == null ? other$payAgrSupName != null : !this$payAgrSupName.equals(other$payAgrSupName))
            return false;
        Object this$payAgrSupId = this.getPayAgrSupId();
        Object other$payAgrSupId = other.getPayAgrSupId();
        if (this$payAgrSupId == null ? other$payAgrSupId != null : !this$payAgrSupId.equals(other$payAgrSupId))
            return false;
        Object this$payAgrProName = this.getPayAgrProName();
        Object other$payAgrProName = other.getPayAgrProName();
        if (this$payAgrProName == null ? other$payAgrProName != null : !this$payAgrProName.equals(other$payAgrProName))
            return false;
        Object this$payAgrProId = this.getPayAgrProId();
        Object other$payAgrProId = other.getPayAgrProId();
        if (this$payAgrProId == null ? other$payAgrProId != null : !this$payAgrProId.equals(other$payAgrProId))
            return false;
        Object this$agreementType = this.getAgreementType();
        Object other$agreementType = other.getAgreementType();
        if (this$agreementType == null ? other$agreementType != null : !this$agreementType.equals(other$agreementType))
            return false;
        // Text forms take part in equality too, so two rows with the same agreementType but
        // different agreementTypeStr are not equal.
        Object this$agreementTypeStr = this.getAgreementTypeStr();
        Object other$agreementTypeStr = other.getAgreementTypeStr();
        if (this$agreementTypeStr == null ? other$agreementTypeStr != null : !this$agreementTypeStr.equals(other$agreementTypeStr))
            return false;
        Object this$agreementVariety = this.getAgreementVariety();
        Object other$agreementVariety = other.getAgreementVariety();
        if (this$agreementVariety == null ? other$agreementVariety != null : !this$agreementVariety.equals(other$agreementVariety))
            return false;
        Object this$agreementVarietyStr = this.getAgreementVarietyStr();
        Object other$agreementVarietyStr = other.getAgreementVarietyStr();
        if (this$agreementVarietyStr == null ? other$agreementVarietyStr != null : !this$agreementVarietyStr.equals(other$agreementVarietyStr))
            return false;
        Object this$payAgrHandlerId = this.getPayAgrHandlerId();
        Object other$payAgrHandlerId = other.getPayAgrHandlerId();
        if (this$payAgrHandlerId == null ? other$payAgrHandlerId != null : !this$payAgrHandlerId.equals(other$payAgrHandlerId))
            return false;
        Object this$payAgrHandlerName = this.getPayAgrHandlerName();
        Object other$payAgrHandlerName = other.getPayAgrHandlerName();
        if (this$payAgrHandlerName == null ? other$payAgrHandlerName != null : !this$payAgrHandlerName.equals(other$payAgrHandlerName))
            return false;
        Object this$payContractName = this.getPayContractName();
        Object other$payContractName = other.getPayContractName();
        if (this$payContractName == null ? other$payContractName != null : !this$payContractName.equals(other$payContractName))
            return false;
        Object this$payContractNo = this.getPayContractNo();
        Object other$payContractNo = other.getPayContractNo();
        if (this$payContractNo == null ? other$payContractNo != null : !this$payContractNo.equals(other$payContractNo))
            return false;
        Object this$payContractId = this.getPayContractId();
        Object other$payContractId = other.getPayContractId();
        if (this$payContractId == null ? other$payContractId != null : !this$payContractId.equals(other$payContractId))
            return false;
        Object this$payContractSignOrgName = this.getPayContractSignOrgName();
        Object other$payContractSignOrgName = other.getPayContractSignOrgName();
        if (this$payContractSignOrgName == null ? other$payContractSignOrgName != null : !this$payContractSignOrgName.equals(other$payContractSignOrgName))
            return false;
        // Last field compared; a mismatch in any earlier field has already returned false before
        // this point.
        Object this$payContractSignOrgId = this.getPayContractSignOrgId();
        Object other$payContractSignOrgId = other.getPayContractSignOrgId();
        if (this$payContractSignOrgId == null ? other$payContractSignOrgId != null : !this$payContractSignOrgId.equals(other$payContractSignOrgId))
            return false;
        // Reached only when all twenty fields matched.
        return true;
    }

    /**
     * Hook for equals: a subclass that adds fields should override it to accept only its own type,
     * or instances of this class would claim equality with it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof FscPayConfigExceptionSaveAgrConnInfoBO;
    }

    /**
     * Folds the twenty fields in the same order as equals, so equal objects always hash alike; int
     * multiplication overflows and wraps silently, which does not matter for a hash.
     */
    public int hashCode() {
        final int PRIME = 59;
        // Starts from 1 with no parent hash mixed in, unlike FscPayConfigExceptionConnQryInfoBO,
        // which starts from super.hashCode(), so the result here depends only on the fields below.
        int result = 1;
        Object $payAgrName = this.getPayAgrName();
        // Worked case for two null fields: 1*59+43 = 102 after payAgrName, then 102*59+43 = 6061
        // after payAgrNo; a null contributes the constant 43.
        result = result * PRIME + ($payAgrName == null ? 43 : $payAgrName.hashCode());
        Object $payAgrNo = this.getPayAgrNo();
        result = result * PRIME + ($payAgrNo == null ? 43 : $payAgrNo.hashCode());
        Object $payAgrId = this.getPayAgrId();
        // Long.hashCode XORs the high and low 32 bits, so an id such as 5 hashes to 5 and this
        // step adds 5.
        result = result * PRIME + ($payAgrId == null ? 43 : $payAgrId.hashCode());
        Object $payAgrEcpNo = this.getPayAgrEcpNo();
        result = result * PRIME + ($payAgrEcpNo == null ? 43 : $payAgrEcpNo.hashCode());
        Object $payAgrOrgNo = this.getPayAgrOrgNo();
        result = result * PRIME + ($payAgrOrgNo == null ? 43 : $payAgrOrgNo.hashCode());
        Object $payAgrSupName = this.getPayAgrSupName();
        result = result * PRIME + ($payAgrSupName == null ? 43 : $payAgrSupName.hashCode());
        Object $payAgrSupId = this.getPayAgrSupId();
        result = result * PRIME + ($payAgrSupId == null ? 43 : $payAgrSupId.hashCode());
        Object $payAgrProName = this.getPayAgrProName();
        result = result * PRIME + ($payAgrProName == null ? 43 : $payAgrProName.hashCode());
        Object $payAgrProId = this.getPayAgrProId();
        result = result * PRIME + ($payAgrProId == null ? 43 : $payAgrProId.hashCode());
        Object $agreementType = this.getAgreementType();
        result = result * PRIME + ($agreementType == null ? 43 : $agreementType.hashCode());
        Object $agreementTypeStr = this.getAgreementTypeStr();
        result = result * PRIME + ($agreementTypeStr == null ? 43 : $agreementTypeStr.hashCode());
        Object $agreementVariety = this.getAgreementVariety();
        result = result * PRIME + ($agreementVariety == null ? 43 : $agreementVariety.hashCode());
        Object $agreementVarietyStr = this.getAgreementVarietyStr();
        result = result * PRIME + ($agreementVarietyStr == null ? 43 : $agreementVarietyStr.hashCode());
        Object $payAgrHandlerId = this.getPayAgrHandlerId();
        result = result * PRIME + ($payAgrHandlerId == null ? 43 : $payAgrHandlerId.hashCode());
        Object $payAgrHandlerName = this.getPayAgrHandlerName();
        result = result * PRIME + ($payAgrHandlerName == null ? 43 : $payAgrHandlerName.hashCode());
        Object $payContractName = this.getPayContractName();
        result = result * PRIME + ($payContractName == null ? 43 : $payContractName.hashCode());
        Object $payContractNo = this.getPayContractNo();
        result = result * PRIME + ($payContractNo == null ? 43 : $payContractNo.hashCode());
        Object $payContractId = this.getPayContractId();
        result = result * PRIME + ($payContractId == null ? 43 : $payContractId.hashCode());
        Object $payContractSignOrgName = this.getPayContractSignOrgName();
        result = result * PRIME + ($payContractSignOrgName == null ? 43 : $payContractSignOrgName.hashCode());
        Object $payContractSignOrgId = this.getPayContractSignOrgId();
        result = result * PRIME + ($payContractSignOrgId == null ? 43 : $payContractSignOrgId.hashCode());
        // A field compared in equals but left out here would break the rule that equal objects
        // share a hash, which hash-based collections rely on.
        return result;
    }

    /**
     * Prints every field as name=value in declaration order, null shown as "null"; strings appear
     * unquoted, so an empty name shows as nothing after the equals sign.
     */
    public String toString() {
        return "FscPayConfigExceptionSaveAgrConnInfoBO(payAgrName=" + this.getPayAgrName() + ", payAgrNo=" + this.getPayAgrNo() + ", payAgrId=" + this.getPayAgrId() + ", payAgrEcpNo=" + this.getPayAgrEcpNo() + ", payAgrOrgNo=" + this.getPayAgrOrgNo() + ", payAgrSupName=" + this.getPayAgrSupName() + ", payAgrSupId=" + this.getPayAgrSupId() + ", payAgrProName=" + this.getPayAgrProName() + ", payAgrProId=" + this.getPayAgrProId() + ", agreementType=" + this.getAgreementType() + ", agreementTypeStr=" + this.getAgreementTypeStr() + ", agreementVariety=" + this.getAgreementVariety() + ", agreementVarietyStr=" + this.getAgreementVarietyStr() + ", payAgrHandlerId=" + this.getPayAgrHandlerId() + ", payAgrHandlerName=" + this.getPayAgrHandlerName() + ", payContractName=" + this.getPayContractName() + ", payContractNo=" + this.getPayContractNo() + ", payContractId=" + this.getPayContractId() + ", payContractSignOrgName=" + this.getPayContractSignOrgName() + ", payContractSignOrgId=" + this.getPayContractSignOrgId() + ")";
    }
}
