/*
 * Request for a paged query of change-log records for one payment configuration, filtered by
 * configuration id, a modification time window, single or listed accounts and user names, and a
 * list of history record ids. Paging comes from the inherited base request. Filters are plain
 * fields set through setters, with no checks between them. Equality and hashing combine the base
 * class's own result with every field declared here.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.util.Date;
import java.util.List;

public class FscPayConfigChangeLogDetailRecordQryAbilityReqBO extends PfscExtReqPageBaseBO {


    /**
     * Stream identifier for Java serialization; a reader needs the same value to deserialize an
     * instance, so altering it breaks compatibility with data already written.
     */
    private static final long serialVersionUID = -3154703678528579985L;

    //付款配置ID
    private Long payConfigId;

    //查询条件 修改时间开始
    private Date recordTimeStart;

    //查询条件 修改时间结束
    private Date recordTimeEnd;

    //修改人账号
    private String recordAccount;

    //修改人账号List
    private List<String> recordAccountList;

    //查询条件 修改人
    private String recordUserName;

    //修改人列表
    private List<String> recordUserNameList;

    //修改记录ID列表
    private List<Long> payConfigHisIdList;

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // Also rejects null, so equals(null) is false before any field is read.
        if (!(o instanceof FscPayConfigChangeLogDetailRecordQryAbilityReqBO)) return false;
        final FscPayConfigChangeLogDetailRecordQryAbilityReqBO other = (FscPayConfigChangeLogDetailRecordQryAbilityReqBO) o;
        // The canEqual check runs before the base comparison so that a subclass refusing this type
        // keeps equality symmetric.
        if (!other.canEqual((Object) this)) return false;
        // Inherited state must also match; what that covers is decided by the base class's equals.
        if (!super.equals(o)) return false;
        final Object this$payConfigId = this.getPayConfigId();
        final Object other$payConfigId = other.getPayConfigId();
        if (this$payConfigId == null ? other$payConfigId != null : !this$payConfigId.equals(other$payConfigId))
            return false;
        final Object this$recordTimeStart = this.getRecordTimeStart();
        final Object other$recordTimeStart = other.getRecordTimeStart();
        // Date equality compares exact millisecond instants, so two starts on the same day but at
        // different times are unequal.
        if (this$recordTimeStart == null ? other$recordTimeStart != null : !this$recordTimeStart.equals(other$recordTimeStart))
            return false;
        final Object this$recordTimeEnd = this.getRecordTimeEnd();
        final Object other$recordTimeEnd = other.getRecordTimeEnd();
        if (this$recordTimeEnd == null ? other$recordTimeEnd != null : !this$recordTimeEnd.equals(other$recordTimeEnd))
            return false;
        final Object this$recordAccount = this.getRecordAccount();
        final Object other$recordAccount = other.getRecordAccount();
        if (this$recordAccount == null ? other$recordAccount != null : !this$recordAccount.equals(other$recordAccount))
            return false;
        final Object this$recordAccountList = this.getRecordAccountList();
        final Object other$recordAccountList = other.getRecordAccountList();
        // List equality is element-wise and order-sensitive, so ["a","b"] differs from ["b","a"],
        // and a null list differs from an empty one.
        if (this$recordAccountList == null ? other$recordAccountList != null : !this$recordAccountList.equals(other$recordAccountList))
            return false;
        final Object this$recordUserName = this.getRecordUserName();
        final Object other$recordUserName = other.getRecordUserName();
        if (this$recordUserName == null ? other$recordUserName != null : !this$recordUserName.equals(other$recordUserName))
            return false;
        final Object this$recordUserNameList = this.getRecordUserNameList();
        final Object other$recordUserNameList = other.getRecordUserNameList();
        if (this$recordUserNameList == null ? other$recordUserNameList != null : !this$recordUserNameList.equals(other$recordUserNameList))
            return false;
        final Object this$payConfigHisIdList = this.getPayConfigHisIdList();
        final Object other$payConfigHisIdList = other.getPayConfigHisIdList();
        // The history id list follows the same rules: order matters and null is distinct from
        // empty.
        if (this$payConfigHisIdList == null ? other$payConfigHisIdList != null : !this$payConfigHisIdList.equals(other$payConfigHisIdList))
            return false;
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof FscPayConfigChangeLogDetailRecordQryAbilityReqBO;
    }

    /**
     * Uses the same fields as equals, so equal requests produce equal hashes.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Seeding with the base hash folds inherited state in, then each field applies result*59
        // plus its hash, or 43 when null.
        int result = super.hashCode();
        final Object $payConfigId = this.getPayConfigId();
        result = result * PRIME + ($payConfigId == null ? 43 : $payConfigId.hashCode());
        final Object $recordTimeStart = this.getRecordTimeStart();
        result = result * PRIME + ($recordTimeStart == null ? 43 : $recordTimeStart.hashCode());
        final Object $recordTimeEnd = this.getRecordTimeEnd();
        result = result * PRIME + ($recordTimeEnd == null ? 43 : $recordTimeEnd.hashCode());
        final Object $recordAccount = this.getRecordAccount();
        result = result * PRIME + ($recordAccount == null ? 43 : $recordAccount.hashCode());
        final Object $recordAccountList = this.getRecordAccountList();
        result = result * PRIME + ($recordAccountList == null ? 43 : $recordAccountList.hashCode());
        final Object $recordUserName = this.getRecordUserName();
        result = result * PRIME + ($recordUserName == null ? 43 : $recordUserName.hashCode());
        final Object $recordUserNameList = this.getRecordUserNameList();
        result = result * PRIME + ($recordUserNameList == null ? 43 : $recordUserNameList.hashCode());
        final Object $payConfigHisIdList = this.getPayConfigHisIdList();
        result = result * PRIME + ($payConfigHisIdList == null ? 43 : $payConfigHisIdList.hashCode());
        return result;
    }

    public Long getPayConfigId() {
        return payConfigId;
    }

    public Date getRecordTimeStart() {
        return recordTimeStart;
    }

    public Date getRecordTimeEnd() {
        return recordTimeEnd;
    }

    public String getRecordAccount() {
        return recordAccount;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by this
     * request and alter its hashCode.
     */
    public List<String> getRecordAccountList() {
        return recordAccountList;
    }

    public String getRecordUserName() {
        return recordUserName;
    }

    public List<String> getRecordUserNameList() {
        return recordUserNameList;
    }

    public List<Long> getPayConfigHisIdList() {
        return payConfigHisIdList;
    }

    public void setPayConfigId(Long payConfigId) {
        this.payConfigId = payConfigId;
    }

    /**
     * Stored as given; nothing here requires the start to precede the end or both to be set.
     */
    public void setRecordTimeStart(Date recordTimeStart) {
        this.recordTimeStart = recordTimeStart;
    }

    public void setRecordTimeEnd(Date recordTimeEnd) {
        this.recordTimeEnd = recordTimeEnd;
    }

    public void setRecordAccount(String recordAccount) {
        this.recordAccount = recordAccount;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are visible here.
     */
    public void setRecordAccountList(List<String> recordAccountList) {
        this.recordAccountList = recordAccountList;
    }

    public void setRecordUserName(String recordUserName) {
        this.recordUserName = recordUserName;
    }

    public void setRecordUserNameList(List<String> recordUserNameList) {
        this.recordUserNameList = recordUserNameList;
    }

    public void setPayConfigHisIdList(List<Long> payConfigHisIdList) {
        this.payConfigHisIdList = payConfigHisIdList;
    }

    @Override
    public String toString() {
        // Prints only the fields declared in this class; inherited paging state is left out.
        return "FscPayConfigChangeLogDetailRecordQryAbilityReqBO(payConfigId=" + this.getPayConfigId() + ", recordTimeStart=" + this.getRecordTimeStart() + ", recordTimeEnd=" + this.getRecordTimeEnd() + ", recordAccount=" + this.getRecordAccount() + ", recordAccountList=" + this.getRecordAccountList() + ", recordUserName=" + this.getRecordUserName() + ", recordUserNameList=" + this.getRecordUserNameList() + ", payConfigHisIdList=" + this.getPayConfigHisIdList() + ")";
    }
}
