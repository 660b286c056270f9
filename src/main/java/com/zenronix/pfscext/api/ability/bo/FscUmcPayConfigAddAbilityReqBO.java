/*
 * Carries a request to add one exception member. It holds a numeric member id, a display name, an
 * organization path and a user-type code, on top of the PfscExtReqBaseBO request fields. It is a
 * mutable bean whose equality, hashing and text form cover all four fields plus the base state.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

/**
 * 例外配置新增会员对外服务
 */
public class FscUmcPayConfigAddAbilityReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 2107725113929141329L;

    /**
     * 例外成员id
     */
    private Long exceptId;

    /**
     * 例外人名称
     */
    private String exceptName;

    /**
     * 例外人所属组织路径
     */
    private String exceptOrgPath;
    /**
     * 例外成员用户类型
     */
    private String exceptUserType;

    /**
     * Returns the boxed id, which is null when no id was set; unboxing it into a long without a
     * check would throw a NullPointerException.
     */
    public Long getExceptId() {
        return exceptId;
    }

    public void setExceptId(Long exceptId) {
        this.exceptId = exceptId;
    }

    public String getExceptName() {
        return exceptName;
    }

    public void setExceptName(String exceptName) {
        this.exceptName = exceptName;
    }

    public String getExceptOrgPath() {
        return exceptOrgPath;
    }

    public void setExceptOrgPath(String exceptOrgPath) {
        this.exceptOrgPath = exceptOrgPath;
    }

    public String getExceptUserType() {
        return exceptUserType;
    }

    public void setExceptUserType(String exceptUserType) {
        this.exceptUserType = exceptUserType;
    }

    /**
     * Equal only when the base-class state and all four fields match. Identity returns true at
     * once, null or a foreign type returns false, and canEqual on the other object keeps the
     * result symmetric with subclasses.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof FscUmcPayConfigAddAbilityReqBO)) return false;
        final FscUmcPayConfigAddAbilityReqBO other = (FscUmcPayConfigAddAbilityReqBO) o;
        if (!other.canEqual((Object) this)) return false;
        if (!super.equals(o)) return false;
        final Object this$exceptId = this.getExceptId();
        final Object other$exceptId = other.getExceptId();
        // Long ids are compared with equals, that is by value, so two separately boxed ids such as
        // 1000 still match where == could fail outside the small cached range.
        if (this$exceptId == null ? other$exceptId != null : !this$exceptId.equals(other$exceptId)) return false;
        final Object this$exceptName = this.getExceptName();
        final Object other$exceptName = other.getExceptName();
        if (this$exceptName == null ? other$exceptName != null : !this$exceptName.equals(other$exceptName))
            return false;
        final Object this$exceptOrgPath = this.getExceptOrgPath();
        final Object other$exceptOrgPath = other.getExceptOrgPath();
        if (this$exceptOrgPath == null ? other$exceptOrgPath != null : !this$exceptOrgPath.equals(other$exceptOrgPath))
            return false;
        final Object this$exceptUserType = this.getExceptUserType();
        final Object other$exceptUserType = other.getExceptUserType();
        if (this$exceptUserType == null ? other$exceptUserType != null : !this$exceptUserType.equals(other$exceptUserType))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof FscUmcPayConfigAddAbilityReqBO;
    }

    /**
     * Folds in the base hash h and then each field in turn as result*59 plus its hash, or 43 for
     * null. With every field null the result is ((((h*59+43)*59+43)*59+43)*59+43). Changing a
     * field through a setter changes the hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $exceptId = this.getExceptId();
        result = result * PRIME + ($exceptId == null ? 43 : $exceptId.hashCode());
        final Object $exceptName = this.getExceptName();
        result = result * PRIME + ($exceptName == null ? 43 : $exceptName.hashCode());
        final Object $exceptOrgPath = this.getExceptOrgPath();
        result = result * PRIME + ($exceptOrgPath == null ? 43 : $exceptOrgPath.hashCode());
        final Object $exceptUserType = this.getExceptUserType();
        result = result * PRIME + ($exceptUserType == null ? 43 : $exceptUserType.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints the four fields in declaration order; a null field shows as "null".
        return "FscUmcPayConfigAddAbilityReqBO(exceptId=" + this.getExceptId() + ", exceptName=" + this.getExceptName() + ", exceptOrgPath=" + this.getExceptOrgPath() + ", exceptUserType=" + this.getExceptUserType() + ")";
    }
}
