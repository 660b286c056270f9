/*
 * Holds one payment-rule row: the fields inherited from FscPayConfigInfoBO plus a node rule, day
 * counts and the linked contract's name, number, id and signing organisation. The plain getters
 * and setters store and return values as given, null included. equals and hashCode first defer to
 * the parent and then fold in the nine fields declared here, in the same order. So two instances
 * are equal only when the parent comparison and every local field match, while toString prints the
 * local fields alone.
 */
package com.zenronix.pfscext.api.ability.bo;

/**
 * 付款规则关联数据
 */
public class FscPayConfigExceptionConnQryInfoBO extends FscPayConfigInfoBO{
    /**
     * Version stamp that Java serialization checks when reading an instance back; a different
     * value makes copies written under the old one fail to deserialize.
     */
    private static final long serialVersionUID = 6186600448517693557L;
    //2-付款节点规则
    private Integer payNodeRule;
    //2-付款节点规则-物理值
    private String payNodeRuleStr;
    //4-付款比例或天数
    private Integer paymentDays;
    //5-拒绝延迟天数
    private Integer delayDays;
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

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false before any getter runs.
        if (!(o instanceof FscPayConfigExceptionConnQryInfoBO)) return false;
        FscPayConfigExceptionConnQryInfoBO other = (FscPayConfigExceptionConnQryInfoBO) o;
        // Letting the other object veto through its canEqual keeps equality symmetric when a
        // subclass narrows canEqual to its own type; without it a.equals(b) and b.equals(a) could
        // disagree.
        if (!other.canEqual((Object) this)) return false;
        // Inherited fields are judged by the parent's equals, so two rows that differ only there
        // are not equal.
        if (!super.equals(o)) return false;
        Object this$payNodeRule = getPayNodeRule();
        Object other$payNodeRule = other.getPayNodeRule();
        // Integer values compare by numeric value, so two separately boxed 120s still match even
        // though == on them could fail.
        if (this$payNodeRule == null ? other$payNodeRule != null : !this$payNodeRule.equals(other$payNodeRule))
            return false;
        Object this$payNodeRuleStr = getPayNodeRuleStr();
        Object other$payNodeRuleStr = other.getPayNodeRuleStr();
        if (this$payNodeRuleStr == null ? other$payNodeRuleStr != null : !this$payNodeRuleStr.equals(other$payNodeRuleStr))
            return false;
        Object this$paymentDays = getPaymentDays();
        Object other$paymentDays = other.getPaymentDays();
        if (this$paymentDays == null ? other$paymentDays != null : !this$paymentDays.equals(other$paymentDays))
            return false;
        Object this$delayDays = getDelayDays();
        Object other$delayDays = other.getDelayDays();
        if (this$delayDays == null ? other$delayDays != null : !this$delayDays.equals(other$delayDays))
            return false;
        Object this$payContractName = getPayContractName();
        Object other$payContractName = other.getPayContractName();
        if (this$payContractName == null ? other$payContractName != null : !this$payContractName.equals(other$payContractName))
            return false;
        Object this$payContractNo = getPayContractNo();
        Object other$payContractNo = other.getPayContractNo();
        if (this$payContractNo == null ? other$payContractNo != null : !this$payContractNo.equals(other$payContractNo))
            return false;
        Object this$payContractId = getPayContractId();
        Object other$payContractId = other.getPayContractId();
        if (this$payContractId == null ? other$payContractId != null : !this$payContractId.equals(other$payContractId))
            return false;
        Object this$payContractSignOrgName = getPayContractSignOrgName();
        Object other$payContractSignOrgName = other.getPayContractSignOrgName();
        if (this$payContractSignOrgName == null ? other$payContractSignOrgName != null : !this$payContractSignOrgName.equals(other$payContractSignOrgName))
            return false;
        Object this$payContractSignOrgId = getPayContractSignOrgId();
        Object other$payContractSignOrgId = other.getPayContractSignOrgId();
        if (this$payContractSignOrgId == null ? other$payContractSignOrgId != null : !this$payContractSignOrgId.equals(other$payContractSignOrgId))
            return false;
        return true;
    }

    /**
     * Hook used by equals: a subclass that adds fields should override it to accept only its own
     * type, or instances of this class would claim equality with it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof FscPayConfigExceptionConnQryInfoBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        Object $payNodeRule = getPayNodeRule();
        result = result * PRIME + ($payNodeRule == null ? 43 : $payNodeRule.hashCode());
        Object $payNodeRuleStr = getPayNodeRuleStr();
        result = result * PRIME + ($payNodeRuleStr == null ? 43 : $payNodeRuleStr.hashCode());
        Object $paymentDays = getPaymentDays();
        result = result * PRIME + ($paymentDays == null ? 43 : $paymentDays.hashCode());
        Object $delayDays = getDelayDays();
        result = result * PRIME + ($delayDays == null ? 43 : $delayDays.hashCode());
        Object $payContractName = getPayContractName();
        result = result * PRIME + ($payContractName == null ? 43 : $payContractName.hashCode());
        Object $payContractNo = getPayContractNo();
        result = result * PRIME + ($payContractNo == null ? 43 : $payContractNo.hashCode());
        Object $payContractId = getPayContractId();
        result = result * PRIME + ($payContractId == null ? 43 : $payContractId.hashCode());
        Object $payContractSignOrgName = getPayContractSignOrgName();
        result = result * PRIME + ($payContractSignOrgName == null ? 43 : $payContractSignOrgName.hashCode());
        Object $payContractSignOrgId = getPayContractSignOrgId();
        result = result * PRIME + ($payContractSignOrgId == null ? 43 : $payContractSignOrgId.hashCode());
        return result;
    }

    /**
     * Getters return the stored reference directly, and the setters below store their argument
     * without checks, so a field never set or set to null reads back as null.
     */
    public Integer getPayNodeRule() {
        return this.payNodeRule;
    }

    public String getPayNodeRuleStr() {
        return this.payNodeRuleStr;
    }

    public Integer getPaymentDays() {
        return this.paymentDays;
    }

    public Integer getDelayDays() {
        return this.delayDays;
    }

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

    public void setPayNodeRule(final Integer payNodeRule) {
        this.payNodeRule = payNodeRule;
    }

    public void setPayNodeRuleStr(final String payNodeRuleStr) {
        this.payNodeRuleStr = payNodeRuleStr;
    }

    public void setPaymentDays(final Integer paymentDays) {
        this.paymentDays = paymentDays;
    }

    public void setDelayDays(final Integer delayDays) {
        this.delayDays = delayDays;
    }

    public void setPayContractName(final String payContractName) {
        this.payContractName = payContractName;
    }

    public void setPayContractNo(final String payContractNo) {
        this.payContractNo = payContractNo;
    }

    public void setPayContractId(final Long payContractId) {
        this.payContractId = payContractId;
    }

    public void setPayContractSignOrgName(final String payContractSignOrgName) {
        this.payContractSignOrgName = payContractSignOrgName;
    }

    public void setPayContractSignOrgId(final Long payContractSignOrgId) {
        this.payContractSignOrgId = payContractSignOrgId;
    }


    public String toString() {
        // Lists only the nine fields declared here, not inherited ones, and null fields print as
        // "null".
        return "FscPayConfigExceptionConnQryInfoBO(payNodeRule=" + getPayNodeRule() + ", payNodeRuleStr=" + getPayNodeRuleStr() + ", paymentDays=" + getPaymentDays() + ", delayDays=" + getDelayDays() + ", payContractName=" + getPayContractName() + ", payContractNo=" + getPayContractNo() + ", payContractId=" + getPayContractId() + ", payContractSignOrgName=" + getPayContractSignOrgName() + ", payContractSignOrgId=" + getPayContractSignOrgId() + ")";
    }
}
