/*
 * Holds one company's identification record: how it is identified and the code, its name,
 * registration state, authorization time, a registering-organisation flag and a key. It is a plain
 * serializable holder with getters and setters over stored references. Equality, hashing and
 * toString cover all seven fields in declaration order. Because the hash folds in every field, an
 * instance placed in a hash-based collection must not be modified while it is there, or it can no
 * longer be found.
 */
package com.zenronix.pfscext.api.aisino.bo;

import java.io.Serializable;
import java.util.Date;

/**
 * @description: 公司识别信息bo
 **/
public class CorpIdInfoBO implements Serializable {

    /**
     * 识别方式
     */
    private String corpIdType;

    /**
     * 识别编码
     */
    private String corpIdCode;

    /**
     * 公司名称
     */
    private String corpName;

    /**
     * 公司注册状态
     */
    private String corpRegState;

    /**
     * 授权时间
     */
    private Date corpAuthDate;

    /**
     * 是否为注册机构
     */
    private String isCorpCore;

    /**
     * 主键
     */
    private String pkCore;

    public String getCorpIdType() {
        return corpIdType;
    }

    public String getCorpIdCode() {
        return corpIdCode;
    }

    public String getCorpName() {
        return corpName;
    }

    public String getCorpRegState() {
        return corpRegState;
    }

    /**
     * Returns the stored Date object, which is mutable; calling setTime on it changes this
     * record's authorization time, equality and hash without any setter.
     */
    public Date getCorpAuthDate() {
        return corpAuthDate;
    }

    public String getIsCorpCore() {
        return isCorpCore;
    }

    public String getPkCore() {
        return pkCore;
    }

    public void setCorpIdType(final String corpIdType) {
        this.corpIdType = corpIdType;
    }

    public void setCorpIdCode(final String corpIdCode) {
        this.corpIdCode = corpIdCode;
    }

    public void setCorpName(final String corpName) {
        this.corpName = corpName;
    }

    public void setCorpRegState(final String corpRegState) {
        this.corpRegState = corpRegState;
    }

    /**
     * Keeps the caller's Date reference as passed, so later changes the caller makes to that Date
     * also reach this record.
     */
    public void setCorpAuthDate(final Date corpAuthDate) {
        this.corpAuthDate = corpAuthDate;
    }

    public void setIsCorpCore(final String isCorpCore) {
        this.isCorpCore = isCorpCore;
    }

    public void setPkCore(final String pkCore) {
        this.pkCore = pkCore;
    }

    /**
     * Checks the seven fields in order and returns false at the first difference. Nulls match only
     * nulls, and corpAuthDate matches when both Dates hold the same millisecond instant.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CorpIdInfoBO)) return false;
        final CorpIdInfoBO other = (CorpIdInfoBO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$corpIdType = this.getCorpIdType();
        final Object other$corpIdType = other.getCorpIdType();
        if (this$corpIdType == null ? other$corpIdType != null : !this$corpIdType.equals(other$corpIdType))
            return false;
        final Object this$corpIdCode = this.getCorpIdCode();
        final Object other$corpIdCode = other.getCorpIdCode();
        if (this$corpIdCode == null ? other$corpIdCode != null : !this$corpIdCode.equals(other$corpIdCode))
            return false;
        final Object this$corpName = this.getCorpName();
        final Object other$corpName = other.getCorpName();
        if (this$corpName == null ? other$corpName != null : !this$corpName.equals(other$corpName)) return false;
        final Object this$corpRegState = this.getCorpRegState();
        final Object other$corpRegState = other.getCorpRegState();
        if (this$corpRegState == null ? other$corpRegState != null : !this$corpRegState.equals(other$corpRegState))
            return false;
        final Object this$corpAuthDate = this.getCorpAuthDate();
        final Object other$corpAuthDate = other.getCorpAuthDate();
        if (this$corpAuthDate == null ? other$corpAuthDate != null : !this$corpAuthDate.equals(other$corpAuthDate))
            return false;
        final Object this$isCorpCore = this.getIsCorpCore();
        final Object other$isCorpCore = other.getIsCorpCore();
        if (this$isCorpCore == null ? other$isCorpCore != null : !this$isCorpCore.equals(other$isCorpCore))
            return false;
        final Object this$pkCore = this.getPkCore();
        final Object other$pkCore = other.getPkCore();
        if (this$pkCore == null ? other$pkCore != null : !this$pkCore.equals(other$pkCore)) return false;
        return true;
    }

    /**
     * Called on the other object by equals, so a subclass that overrides it can decline equality
     * with this class and keep the relation symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof CorpIdInfoBO;
    }

    @Override
    public int hashCode() {
        // Builds result = result*59 + field hash across seven fields, with 43 for a null. The int
        // arithmetic wraps on overflow; for example, an all-null record reaches 1244954382 after
        // five fields and wraps on the sixth.
        final int PRIME = 59;
        int result = 1;
        final Object $corpIdType = this.getCorpIdType();
        result = result * PRIME + ($corpIdType == null ? 43 : $corpIdType.hashCode());
        final Object $corpIdCode = this.getCorpIdCode();
        result = result * PRIME + ($corpIdCode == null ? 43 : $corpIdCode.hashCode());
        final Object $corpName = this.getCorpName();
        result = result * PRIME + ($corpName == null ? 43 : $corpName.hashCode());
        final Object $corpRegState = this.getCorpRegState();
        result = result * PRIME + ($corpRegState == null ? 43 : $corpRegState.hashCode());
        final Object $corpAuthDate = this.getCorpAuthDate();
        result = result * PRIME + ($corpAuthDate == null ? 43 : $corpAuthDate.hashCode());
        final Object $isCorpCore = this.getIsCorpCore();
        result = result * PRIME + ($isCorpCore == null ? 43 : $isCorpCore.hashCode());
        final Object $pkCore = this.getPkCore();
        result = result * PRIME + ($pkCore == null ? 43 : $pkCore.hashCode());
        return result;
    }

    /**
     * Prints all seven fields, including the Date through its own toString, so the authorization
     * time appears in the JVM's default time zone.
     */
    @Override
    public String toString() {
        return "CorpIdInfoBO(corpIdType=" + this.getCorpIdType()
            + ", corpIdCode=" + this.getCorpIdCode()
            + ", corpName=" + this.getCorpName()
            + ", corpRegState=" + this.getCorpRegState()
            + ", corpAuthDate=" + this.getCorpAuthDate()
            + ", isCorpCore=" + this.getIsCorpCore()
            + ", pkCore=" + this.getPkCore() + ")";
    }
}
