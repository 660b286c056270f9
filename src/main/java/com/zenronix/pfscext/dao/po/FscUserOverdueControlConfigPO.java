/*
 * Holds one overdue-user control configuration entry as a flat set of nullable values: counts,
 * amounts, audit fields, and values whose names mark them as id lists, Like patterns and Start/End
 * bounds. Each field has a plain getter and setter that store and return references unchanged,
 * with no validation and no required call order. Equality, hashing and the text form each read
 * every instance field through its getter, in declaration order, so two instances match only when
 * all values match. Lists and Dates are held by reference, so changing them after a set also
 * changes how the object compares, hashes and prints.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/****
 * @Description: 逾期用户管控配置PO
 *
 ****/
public class FscUserOverdueControlConfigPO implements Serializable {

    /**
     * Fixes the serialized class identity. Changing this value makes data written with the old
     * value fail to read back with InvalidClassException. Adding or removing fields while keeping
     * it lets Java serialization still read older data, and fields absent from that data come back
     * as null.
     */
    private static final long serialVersionUID = -9022023928128890807L;

    /**
     * Boxed Long, so null means unset. It is the first value compared in equals and the first
     * mixed into hashCode, but it has no special weight there: a difference in any later field
     * still makes two objects unequal even when this id matches.
     */
    private Long configId;
    /**
     * Holds whatever List the caller passed, never a copy. The field is not transient, so
     * serializing this object fails with NotSerializableException if the list implementation is
     * not Serializable.
     */
    private List<Long> configIdList;

    /**
     * Has the same Long type as configId, but nothing in this class relates the two values. Any
     * parent link between entries is kept by the code that sets them.
     */
    private Long parentConfigId;
    /**
     * Free text; this class enforces no fixed set of values. equals uses String.equals, so
     * differences in letter case or whitespace make two objects unequal.
     */
    private String configType;
    /**
     * Compared with List.equals like every list field here, so element order and duplicates
     * matter: a list holding A then B does not equal one holding B then A.
     */
    private List<String> configTypeList;

    // 逾期预警次数
    private Integer orderWarningNum;

    // 逾期管控次数
    private Integer orderControlNum;

    // 逾期恢复次数
    private Integer orderRecoveryNum;

    // 配置用户Id
    private Long configUserId;
    // 配置用户账号
    private String configUserAccount;
    // 配置用户名称
    private String configUserName;
    // 配置用户授权角色
    private String configAuthRole;

    // 配置用户组织Id
    private Long configOrgId;
    /**
     * Stored separately from configOrgId; setting one never updates the other, so the two can hold
     * values that do not agree.
     */
    private List<Long> configOrgIdList;
    // 配置用户组织名称
    private String configOrgName;
    // 配置用户组织层级
    private String configOrgPath;
    // 配置用户组织层级名称
    private String configOrgFullName;

    /**
     * A mutable java.util.Date held by reference. equals compares Dates by their millisecond
     * value, so two distinct Date objects for the same instant count as equal.
     */
    private Date createTime;
    /**
     * One end of a Start/End pair kept apart from createTime. Nothing here requires Start to come
     * before End, or either bound to be set.
     */
    private Date createTimeStart;
    private Date createTimeEnd;
    /**
     * Boxed, so an unset id stays null. In equals, null matches only null and never 0.
     */
    private Long createUserId;
    private String createUserName;
    /**
     * Independent of createTime. Nothing in this class orders the two or fills either one
     * automatically.
     */
    private Date updateTime;
    /**
     * Stored apart from updateTime and updateTimeEnd, with no check on how the three relate.
     */
    private Date updateTimeStart;
    private Date updateTimeEnd;
    private Long updateUserId;
    private String updateUserName;
    /**
     * An Integer rather than a boolean. Any number or null is stored as given, and in equals null
     * does not match 0.
     */
    private Integer deleteFlag;
    /**
     * Opaque text slot given no meaning by this class. It still takes part in equals, hashCode and
     * toString, so a value here alone makes two otherwise identical objects differ.
     */
    private String free1;
    private String free2;
    private String free3;
    private String free4;
    /**
     * Stored verbatim as a String; this class neither parses nor checks its content.
     */
    private String orderBy;

    // 逾期用户配置统计Id
    private Long statisticsId;
    /**
     * Held by reference like the other id lists. An empty list and null are different values to
     * equals, since null matches only null.
     */
    private List<Long> statisticsIdList;

    // 配置用户当前逾期订单数
    private Integer currentOrderOverdueNum;
    // 配置用户当前授信订单数
    private Integer currentOrderCreditNum;
    // 配置用户授信订单总金额
    private BigDecimal orderCreditAmount;
    // 配置用户逾期订单总金额
    private BigDecimal orderOverdueAmount;
    // 当前用户管控状态
    private String currentUserControlStatus;

    /**
     * Kept apart from configUserAccount. The stored text is exactly what the caller set, and this
     * class adds or strips nothing.
     */
    private String configUserAccountLike;
    private String configUserNameLike;
    /**
     * Held by reference. Duplicates are kept and counted by List.equals, so a list holding one
     * name twice does not equal a list holding it once.
     */
    private List<String> configUserNameList;
    /**
     * A String, not a boolean. Any text or null is stored and compared as text, and no value has
     * special meaning inside this class.
     */
    private String configUserNameNotNull;
    /**
     * Kept apart from configOrgPath; the two are never synchronised here.
     */
    private String configOrgPathLike;
    private String configOrgNameLike;
    private String configOrgFullNameLike;

    /**
     * Paired with orderWarningNumEnd. The two bounds are stored independently, so a Start of 5
     * with an End of 2 is kept as is, and any ordering rule must be kept by the caller.
     */
    private Integer orderWarningNumStart;
    private Integer orderWarningNumEnd;
    /**
     * Same independent-bound rule as the warning pair: either bound may be null, and no relation
     * to orderControlNum itself is checked.
     */
    private Integer orderControlNumStart;
    private Integer orderControlNumEnd;
    /**
     * Last of the three Start/End pairs. Like the others, it accepts null and any ordering of the
     * two bounds.
     */
    private Integer orderRecoveryNumStart;
    private Integer orderRecoveryNumEnd;

    // 查询条件
    private String queryCriteria;

    /**
     * Returns the field directly, or null when it was never set. equals, hashCode and toString
     * read every field through these getters rather than the fields, so a subclass overriding a
     * getter changes all three.
     */
    public Long getConfigId() {
        return configId;
    }

    /**
     * Returns the same List reference held in the field, not a copy. Changes made through it alter
     * this object's equals, hashCode and toString output.
     */
    public List<Long> getConfigIdList() {
        return configIdList;
    }

    public Long getParentConfigId() {
        return parentConfigId;
    }

    public String getConfigType() {
        return configType;
    }

    public List<String> getConfigTypeList() {
        return configTypeList;
    }

    public Integer getOrderWarningNum() {
        return orderWarningNum;
    }

    public Integer getOrderControlNum() {
        return orderControlNum;
    }

    public Integer getOrderRecoveryNum() {
        return orderRecoveryNum;
    }

    public Long getConfigUserId() {
        return configUserId;
    }

    public String getConfigUserAccount() {
        return configUserAccount;
    }

    public String getConfigUserName() {
        return configUserName;
    }

    public String getConfigAuthRole() {
        return configAuthRole;
    }

    public Long getConfigOrgId() {
        return configOrgId;
    }

    /**
     * Hands back the stored list itself. Adding an id through it while this object is a key in a
     * HashSet or HashMap changes its hashCode, and the entry can no longer be found.
     */
    public List<Long> getConfigOrgIdList() {
        return configOrgIdList;
    }

    public String getConfigOrgName() {
        return configOrgName;
    }

    public String getConfigOrgPath() {
        return configOrgPath;
    }

    public String getConfigOrgFullName() {
        return configOrgFullName;
    }

    /**
     * Returns the mutable Date itself. Calling setTime on the result changes this object's state,
     * and with it equality and hash, without any setter call.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public Date getCreateTimeStart() {
        return createTimeStart;
    }

    public Date getCreateTimeEnd() {
        return createTimeEnd;
    }

    public Long getCreateUserId() {
        return createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public Date getUpdateTimeStart() {
        return updateTimeStart;
    }

    public Date getUpdateTimeEnd() {
        return updateTimeEnd;
    }

    public Long getUpdateUserId() {
        return updateUserId;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    public Integer getDeleteFlag() {
        return deleteFlag;
    }

    public String getFree1() {
        return free1;
    }

    public String getFree2() {
        return free2;
    }

    public String getFree3() {
        return free3;
    }

    public String getFree4() {
        return free4;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public Long getStatisticsId() {
        return statisticsId;
    }

    public List<Long> getStatisticsIdList() {
        return statisticsIdList;
    }

    public Integer getCurrentOrderOverdueNum() {
        return currentOrderOverdueNum;
    }

    public Integer getCurrentOrderCreditNum() {
        return currentOrderCreditNum;
    }

    /**
     * BigDecimal is immutable, so the returned value cannot be used to change this object's state.
     * Its scale is kept exactly as it was set.
     */
    public BigDecimal getOrderCreditAmount() {
        return orderCreditAmount;
    }

    public BigDecimal getOrderOverdueAmount() {
        return orderOverdueAmount;
    }

    public String getCurrentUserControlStatus() {
        return currentUserControlStatus;
    }

    public String getConfigUserAccountLike() {
        return configUserAccountLike;
    }

    public String getConfigUserNameLike() {
        return configUserNameLike;
    }

    /**
     * Returns the stored list reference; a caller that sorts it in place changes how this object
     * compares, because list equality is order-sensitive.
     */
    public List<String> getConfigUserNameList() {
        return configUserNameList;
    }

    public String getConfigUserNameNotNull() {
        return configUserNameNotNull;
    }

    public String getConfigOrgPathLike() {
        return configOrgPathLike;
    }

    public String getConfigOrgNameLike() {
        return configOrgNameLike;
    }

    public String getConfigOrgFullNameLike() {
        return configOrgFullNameLike;
    }

    public Integer getOrderWarningNumStart() {
        return orderWarningNumStart;
    }

    public Integer getOrderWarningNumEnd() {
        return orderWarningNumEnd;
    }

    public Integer getOrderControlNumStart() {
        return orderControlNumStart;
    }

    public Integer getOrderControlNumEnd() {
        return orderControlNumEnd;
    }

    public Integer getOrderRecoveryNumStart() {
        return orderRecoveryNumStart;
    }

    public Integer getOrderRecoveryNumEnd() {
        return orderRecoveryNumEnd;
    }

    /**
     * Reads the last declared field, which is also the last one compared in equals, hashed in
     * hashCode and printed in toString.
     */
    public String getQueryCriteria() {
        return queryCriteria;
    }

    /**
     * Assigns with no check, and null is accepted. A null here later matches only another null in
     * equals and adds the constant 43 in hashCode.
     */
    public void setConfigId(final Long configId) {
        this.configId = configId;
    }

    /**
     * Stores the caller's list reference as is. Later changes the caller makes to that list show
     * up in this object, and the reverse is also true.
     */
    public void setConfigIdList(final List<Long> configIdList) {
        this.configIdList = configIdList;
    }

    public void setParentConfigId(final Long parentConfigId) {
        this.parentConfigId = parentConfigId;
    }

    public void setConfigType(final String configType) {
        this.configType = configType;
    }

    /**
     * Same reference rule as the other list setters; passing an empty list is kept distinct from
     * passing null.
     */
    public void setConfigTypeList(final List<String> configTypeList) {
        this.configTypeList = configTypeList;
    }

    public void setOrderWarningNum(final Integer orderWarningNum) {
        this.orderWarningNum = orderWarningNum;
    }

    public void setOrderControlNum(final Integer orderControlNum) {
        this.orderControlNum = orderControlNum;
    }

    public void setOrderRecoveryNum(final Integer orderRecoveryNum) {
        this.orderRecoveryNum = orderRecoveryNum;
    }

    public void setConfigUserId(final Long configUserId) {
        this.configUserId = configUserId;
    }

    public void setConfigUserAccount(final String configUserAccount) {
        this.configUserAccount = configUserAccount;
    }

    public void setConfigUserName(final String configUserName) {
        this.configUserName = configUserName;
    }

    public void setConfigAuthRole(final String configAuthRole) {
        this.configAuthRole = configAuthRole;
    }

    public void setConfigOrgId(final Long configOrgId) {
        this.configOrgId = configOrgId;
    }

    /**
     * Does not touch configOrgId; the single id and the list are set and read independently.
     */
    public void setConfigOrgIdList(final List<Long> configOrgIdList) {
        this.configOrgIdList = configOrgIdList;
    }

    public void setConfigOrgName(final String configOrgName) {
        this.configOrgName = configOrgName;
    }

    public void setConfigOrgPath(final String configOrgPath) {
        this.configOrgPath = configOrgPath;
    }

    public void setConfigOrgFullName(final String configOrgFullName) {
        this.configOrgFullName = configOrgFullName;
    }

    /**
     * Keeps the caller's Date object. If the caller changes that Date afterwards, this object's
     * createTime changes with it.
     */
    public void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    /**
     * No check is made against createTimeEnd, so a start later than the end is stored unchanged.
     */
    public void setCreateTimeStart(final Date createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public void setCreateTimeEnd(final Date createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public void setCreateUserId(final Long createUserId) {
        this.createUserId = createUserId;
    }

    public void setCreateUserName(final String createUserName) {
        this.createUserName = createUserName;
    }

    public void setUpdateTime(final Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateTimeStart(final Date updateTimeStart) {
        this.updateTimeStart = updateTimeStart;
    }

    public void setUpdateTimeEnd(final Date updateTimeEnd) {
        this.updateTimeEnd = updateTimeEnd;
    }

    public void setUpdateUserId(final Long updateUserId) {
        this.updateUserId = updateUserId;
    }

    public void setUpdateUserName(final String updateUserName) {
        this.updateUserName = updateUserName;
    }

    /**
     * Accepts any Integer or null. No set of allowed values is enforced here.
     */
    public void setDeleteFlag(final Integer deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setFree1(final String free1) {
        this.free1 = free1;
    }

    public void setFree2(final String free2) {
        this.free2 = free2;
    }

    public void setFree3(final String free3) {
        this.free3 = free3;
    }

    public void setFree4(final String free4) {
        this.free4 = free4;
    }

    public void setOrderBy(final String orderBy) {
        this.orderBy = orderBy;
    }

    public void setStatisticsId(final Long statisticsId) {
        this.statisticsId = statisticsId;
    }

    /**
     * Stores the reference; a null list and an empty list remain different values for equals and
     * hashCode.
     */
    public void setStatisticsIdList(final List<Long> statisticsIdList) {
        this.statisticsIdList = statisticsIdList;
    }

    public void setCurrentOrderOverdueNum(final Integer currentOrderOverdueNum) {
        this.currentOrderOverdueNum = currentOrderOverdueNum;
    }

    public void setCurrentOrderCreditNum(final Integer currentOrderCreditNum) {
        this.currentOrderCreditNum = currentOrderCreditNum;
    }

    /**
     * Keeps the scale of the given BigDecimal. For example, 100.0 and 100.00 set on two objects
     * make them unequal, because BigDecimal.equals compares scale as well as value.
     */
    public void setOrderCreditAmount(final BigDecimal orderCreditAmount) {
        this.orderCreditAmount = orderCreditAmount;
    }

    public void setOrderOverdueAmount(final BigDecimal orderOverdueAmount) {
        this.orderOverdueAmount = orderOverdueAmount;
    }

    public void setCurrentUserControlStatus(final String currentUserControlStatus) {
        this.currentUserControlStatus = currentUserControlStatus;
    }

    public void setConfigUserAccountLike(final String configUserAccountLike) {
        this.configUserAccountLike = configUserAccountLike;
    }

    public void setConfigUserNameLike(final String configUserNameLike) {
        this.configUserNameLike = configUserNameLike;
    }

    /**
     * Stores the reference unchanged, keeping order and duplicates, both of which matter to
     * List.equals.
     */
    public void setConfigUserNameList(final List<String> configUserNameList) {
        this.configUserNameList = configUserNameList;
    }

    public void setConfigUserNameNotNull(final String configUserNameNotNull) {
        this.configUserNameNotNull = configUserNameNotNull;
    }

    public void setConfigOrgPathLike(final String configOrgPathLike) {
        this.configOrgPathLike = configOrgPathLike;
    }

    public void setConfigOrgNameLike(final String configOrgNameLike) {
        this.configOrgNameLike = configOrgNameLike;
    }

    public void setConfigOrgFullNameLike(final String configOrgFullNameLike) {
        this.configOrgFullNameLike = configOrgFullNameLike;
    }

    /**
     * Stored without comparing it to orderWarningNumEnd or to orderWarningNum.
     */
    public void setOrderWarningNumStart(final Integer orderWarningNumStart) {
        this.orderWarningNumStart = orderWarningNumStart;
    }

    public void setOrderWarningNumEnd(final Integer orderWarningNumEnd) {
        this.orderWarningNumEnd = orderWarningNumEnd;
    }

    public void setOrderControlNumStart(final Integer orderControlNumStart) {
        this.orderControlNumStart = orderControlNumStart;
    }

    public void setOrderControlNumEnd(final Integer orderControlNumEnd) {
        this.orderControlNumEnd = orderControlNumEnd;
    }

    public void setOrderRecoveryNumStart(final Integer orderRecoveryNumStart) {
        this.orderRecoveryNumStart = orderRecoveryNumStart;
    }

    public void setOrderRecoveryNumEnd(final Integer orderRecoveryNumEnd) {
        this.orderRecoveryNumEnd = orderRecoveryNumEnd;
    }

    /**
     * Plain assignment like the other setters; the text is kept exactly as passed.
     */
    public void setQueryCriteria(final String queryCriteria) {
        this.queryCriteria = queryCriteria;
    }

    /**
     * Value equality over every instance field. It stops at the first field that differs, so later
     * fields are not read once a mismatch is found.
     */
    @Override
    public boolean equals(final Object o) {
        // Same reference is trivially equal, and returning here skips reading the dozens of
        // fields.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here. It accepts subclasses,
        // which is why canEqual is consulted next.
        if (!(o instanceof FscUserOverdueControlConfigPO)) return false;
        // The cast cannot throw ClassCastException, because the instanceof check above has already
        // passed.
        final FscUserOverdueControlConfigPO other = (FscUserOverdueControlConfigPO) o;
        // Asks the other object whether it accepts this one. By default any instance of this class
        // says yes, but a subclass overriding canEqual to require its own type makes
        // base.equals(sub) return false here, matching sub.equals(base).
        if (!other.canEqual((Object) this)) return false;
        final Object this$configId = this.getConfigId();
        final Object other$configId = other.getConfigId();
        // The null-safe pattern repeated for each field: both null passes, one null fails, and
        // otherwise the value's own equals decides. For example, configId 7 on both sides passes
        // via Long.equals, while null on this side and 7 on the other returns false at once.
        if (this$configId == null ? other$configId != null : !this$configId.equals(other$configId)) return false;
        final Object this$configIdList = this.getConfigIdList();
        final Object other$configIdList = other.getConfigIdList();
        // List.equals compares size, then elements pairwise in order, so ids [1, 2] against [2, 1]
        // return false here.
        if (this$configIdList == null ? other$configIdList != null : !this$configIdList.equals(other$configIdList))
            return false;
        final Object this$parentConfigId = this.getParentConfigId();
        final Object other$parentConfigId = other.getParentConfigId();
        if (this$parentConfigId == null ? other$parentConfigId != null : !this$parentConfigId.equals(other$parentConfigId))
            return false;
        final Object this$configType = this.getConfigType();
        final Object other$configType = other.getConfigType();
        if (this$configType == null ? other$configType != null : !this$configType.equals(other$configType))
            return false;
        final Object this$configTypeList = this.getConfigTypeList();
        final Object other$configTypeList = other.getConfigTypeList();
        if (this$configTypeList == null ? other$configTypeList != null : !this$configTypeList.equals(other$configTypeList))
            return false;
        final Object this$orderWarningNum = this.getOrderWarningNum();
        final Object other$orderWarningNum = other.getOrderWarningNum();
        if (this$orderWarningNum == null ? other$orderWarningNum != null : !this$orderWarningNum.equals(other$orderWarningNum))
            return false;
        final Object this$orderControlNum = this.getOrderControlNum();
        final Object other$orderControlNum = other.getOrderControlNum();
        if (this$orderControlNum == null ? other$orderControlNum != null : !this$orderControlNum.equals(other$orderControlNum))
            return false;
        final Object this$orderRecoveryNum = this.getOrderRecoveryNum();
        final Object other$orderRecoveryNum = other.getOrderRecoveryNum();
        if (this$orderRecoveryNum == null ? other$orderRecoveryNum != null : !this$orderRecoveryNum.equals(other$orderRecoveryNum))
            return false;
        final Object this$configUserId = this.getConfigUserId();
        final Object other$configUserId = other.getConfigUserId();
        if (this$configUserId == null ? other$configUserId != null : !this$configUserId.equals(other$configUserId))
            return false;
        final Object this$configUserAccount = this.getConfigUserAccount();
        final Object other$configUserAccount = other.getConfigUserAccount();
        if (this$configUserAccount == null ? other$configUserAccount != null : !this$configUserAccount.equals(other$configUserAccount))
            return false;
        final Object this$configUserName = this.getConfigUserName();
        final Object other$configUserName = other.getConfigUserName();
        if (this$configUserName == null ? other$configUserName != null : !this$configUserName.equals(other$configUserName))
            return false;
        final Object this$configAuthRole = this.getConfigAuthRole();
        final Object other$configAuthRole = other.getConfigAuthRole();
        if (this$configAuthRole == null ? other$configAuthRole != null : !this$configAuthRole.equals(other$configAuthRole))
            return false;
        final Object this$configOrgId = this.getConfigOrgId();
        final Object other$configOrgId = other.getConfigOrgId();
        if (this$configOrgId == null ? other$configOrgId != null : !this$configOrgId.equals(other$configOrgId))
            return false;
        final Object this$configOrgIdList = this.getConfigOrgIdList();
        final Object other$configOrgIdList = other.getConfigOrgIdList();
        if (this$configOrgIdList == null ? other$configOrgIdList != null : !this$configOrgIdList.equals(other$configOrgIdList))
            return false;
        final Object this$configOrgName = this.getConfigOrgName();
        final Object other$configOrgName = other.getConfigOrgName();
        if (this$configOrgName == null ? other$configOrgName != null : !this$configOrgName.equals(other$configOrgName))
            return false;
        final Object this$configOrgPath = this.getConfigOrgPath();
        final Object other$configOrgPath = other.getConfigOrgPath();
        if (this$configOrgPath == null ? other$configOrgPath != null : !this$configOrgPath.equals(other$configOrgPath))
            return false;
        final Object this$configOrgFullName = this.getConfigOrgFullName();
        final Object other$configOrgFullName = other.getConfigOrgFullName();
        if (this$configOrgFullName == null ? other$configOrgFullName != null : !this$configOrgFullName.equals(other$configOrgFullName))
            return false;
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        // Date.equals compares millisecond values, so two Dates a single millisecond apart make
        // the objects unequal.
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
            return false;
        final Object this$createTimeStart = this.getCreateTimeStart();
        final Object other$createTimeStart = other.getCreateTimeStart();
        if (this$createTimeStart == null ? other$createTimeStart != null : !this$createTimeStart.equals(other$createTimeStart))
            return false;
        final Object this$createTimeEnd = this.getCreateTimeEnd();
        final Object other$createTimeEnd = other.getCreateTimeEnd();
        if (this$createTimeEnd == null ? other$createTimeEnd != null : !this$createTimeEnd.equals(other$createTimeEnd))
            return false;
        final Object this$createUserId = this.getCreateUserId();
        final Object other$createUserId = other.getCreateUserId();
        if (this$createUserId == null ? other$createUserId != null : !this$createUserId.equals(other$createUserId))
            return false;
        final Object this$createUserName = this.getCreateUserName();
        final Object other$createUserName = other.getCreateUserName();
        if (this$createUserName == null ? other$createUserName != null : !this$createUserName.equals(other$createUserName))
            return false;
        final Object this$updateTime = this.getUpdateTime();
        final Object other$updateTime = other.getUpdateTime();
        if (this$updateTime == null ? other$updateTime != null : !this$updateTime.equals(other$updateTime))
            return false;
        final Object this$updateTimeStart = this.getUpdateTimeStart();
        final Object other$updateTimeStart = other.getUpdateTimeStart();
        if (this$updateTimeStart == null ? other$updateTimeStart != null : !this$updateTimeStart.equals(other$updateTimeStart))
            return false;
        final Object this$updateTimeEnd = this.getUpdateTimeEnd();
        final Object other$updateTimeEnd = other.getUpdateTimeEnd();
        if (this$updateTimeEnd == null ? other$updateTimeEnd != null : !this$updateTimeEnd.equals(other$updateTimeEnd))
            return false;
        final Object this$updateUserId = this.getUpdateUserId();
        final Object other$updateUserId = other.getUpdateUserId();
        if (this$updateUserId == null ? other$updateUserId != null : !this$updateUserId.equals(other$updateUserId))
            return false;
        final Object this$updateUserName = this.getUpdateUserName();
        final Object other$updateUserName = other.getUpdateUserName();
        if (this$updateUserName == null ? other$updateUserName != null : !this$updateUserName.equals(other$updateUserName))
            return false;
        // Integer.equals matches by value, but the null branch means an unset flag never equals a
        // flag of 0.
        final Object this$deleteFlag = this.getDeleteFlag();
        final Object other$deleteFlag = other.getDeleteFlag();
        if (this$deleteFlag == null ? other$deleteFlag != null : !this$deleteFlag.equals(other$deleteFlag))
            return false;
        final Object this$free1 = this.getFree1();
        final Object other$free1 = other.getFree1();
        if (this$free1 == null ? other$free1 != null : !this$free1.equals(other$free1)) return false;
        final Object this$free2 = this.getFree2();
        final Object other$free2 = other.getFree2();
        if (this$free2 == null ? other$free2 != null : !this$free2.equals(other$free2)) return false;
        final Object this$free3 = this.getFree3();
        final Object other$free3 = other.getFree3();
        if (this$free3 == null ? other$free3 != null : !this$free3.equals(other$free3)) return false;
        final Object this$free4 = this.getFree4();
        final Object other$free4 = other.getFree4();
        if (this$free4 == null ? other$free4 != null : !this$free4.equals(other$free4)) return false;
        final Object this$orderBy = this.getOrderBy();
        final Object other$orderBy = other.getOrderBy();
        // orderBy is compared like any data field, so two objects differing only in this text are
        // unequal.
        if (this$orderBy == null ? other$orderBy != null : !this$orderBy.equals(other$orderBy)) return false;
        final Object this$statisticsId = this.getStatisticsId();
        final Object other$statisticsId = other.getStatisticsId();
        if (this$statisticsId == null ? other$statisticsId != null : !this$statisticsId.equals(other$statisticsId))
            return false;
        final Object this$statisticsIdList = this.getStatisticsIdList();
        final Object other$statisticsIdList = other.getStatisticsIdList();
        if (this$statisticsIdList == null ? other$statisticsIdList != null : !this$statisticsIdList.equals(other$statisticsIdList))
            return false;
        final Object this$currentOrderOverdueNum = this.getCurrentOrderOverdueNum();
        final Object other$currentOrderOverdueNum = other.getCurrentOrderOverdueNum();
        if (this$currentOrderOverdueNum == null ? other$currentOrderOverdueNum != null : !this$currentOrderOverdueNum.equals(other$currentOrderOverdueNum))
            return false;
        final Object this$currentOrderCreditNum = this.getCurrentOrderCreditNum();
        final Object other$currentOrderCreditNum = other.getCurrentOrderCreditNum();
        if (this$currentOrderCreditNum == null ? other$currentOrderCreditNum != null : !this$currentOrderCreditNum.equals(other$currentOrderCreditNum))
            return false;
        final Object this$orderCreditAmount = this.getOrderCreditAmount();
        final Object other$orderCreditAmount = other.getOrderCreditAmount();
        // BigDecimal.equals checks scale too: new BigDecimal("1.0") and new BigDecimal("1.00")
        // fail here even though compareTo calls them equal.
        if (this$orderCreditAmount == null ? other$orderCreditAmount != null : !this$orderCreditAmount.equals(other$orderCreditAmount))
            return false;
        final Object this$orderOverdueAmount = this.getOrderOverdueAmount();
        final Object other$orderOverdueAmount = other.getOrderOverdueAmount();
        if (this$orderOverdueAmount == null ? other$orderOverdueAmount != null : !this$orderOverdueAmount.equals(other$orderOverdueAmount))
            return false;
        final Object this$currentUserControlStatus = this.getCurrentUserControlStatus();
        final Object other$currentUserControlStatus = other.getCurrentUserControlStatus();
        if (this$currentUserControlStatus == null ? other$currentUserControlStatus != null : !this$currentUserControlStatus.equals(other$currentUserControlStatus))
            return false;
        final Object this$configUserAccountLike = this.getConfigUserAccountLike();
        final Object other$configUserAccountLike = other.getConfigUserAccountLike();
        if (this$configUserAccountLike == null ? other$configUserAccountLike != null : !this$configUserAccountLike.equals(other$configUserAccountLike))
            return false;
        final Object this$configUserNameLike = this.getConfigUserNameLike();
        final Object other$configUserNameLike = other.getConfigUserNameLike();
        if (this$configUserNameLike == null ? other$configUserNameLike != null : !this$configUserNameLike.equals(other$configUserNameLike))
            return false;
        final Object this$configUserNameList = this.getConfigUserNameList();
        final Object other$configUserNameList = other.getConfigUserNameList();
        // Order-sensitive list comparison. The same names in a different order, or with an extra
        // duplicate, return false.
        if (this$configUserNameList == null ? other$configUserNameList != null : !this$configUserNameList.equals(other$configUserNameList))
            return false;
        final Object this$configUserNameNotNull = this.getConfigUserNameNotNull();
        final Object other$configUserNameNotNull = other.getConfigUserNameNotNull();
        if (this$configUserNameNotNull == null ? other$configUserNameNotNull != null : !this$configUserNameNotNull.equals(other$configUserNameNotNull))
            return false;
        final Object this$configOrgPathLike = this.getConfigOrgPathLike();
        final Object other$configOrgPathLike = other.getConfigOrgPathLike();
        if (this$configOrgPathLike == null ? other$configOrgPathLike != null : !this$configOrgPathLike.equals(other$configOrgPathLike))
            return false;
        final Object this$configOrgNameLike = this.getConfigOrgNameLike();
        final Object other$configOrgNameLike = other.getConfigOrgNameLike();
        if (this$configOrgNameLike == null ? other$configOrgNameLike != null : !this$configOrgNameLike.equals(other$configOrgNameLike))
            return false;
        final Object this$configOrgFullNameLike = this.getConfigOrgFullNameLike();
        final Object other$configOrgFullNameLike = other.getConfigOrgFullNameLike();
        if (this$configOrgFullNameLike == null ? other$configOrgFullNameLike != null : !this$configOrgFullNameLike.equals(other$configOrgFullNameLike))
            return false;
        final Object this$orderWarningNumStart = this.getOrderWarningNumStart();
        final Object other$orderWarningNumStart = other.getOrderWarningNumStart();
        if (this$orderWarningNumStart == null ? other$orderWarningNumStart != null : !this$orderWarningNumStart.equals(other$orderWarningNumStart))
            return false;
        final Object this$orderWarningNumEnd = this.getOrderWarningNumEnd();
        final Object other$orderWarningNumEnd = other.getOrderWarningNumEnd();
        if (this$orderWarningNumEnd == null ? other$orderWarningNumEnd != null : !this$orderWarningNumEnd.equals(other$orderWarningNumEnd))
            return false;
        final Object this$orderControlNumStart = this.getOrderControlNumStart();
        final Object other$orderControlNumStart = other.getOrderControlNumStart();
        if (this$orderControlNumStart == null ? other$orderControlNumStart != null : !this$orderControlNumStart.equals(other$orderControlNumStart))
            return false;
        final Object this$orderControlNumEnd = this.getOrderControlNumEnd();
        final Object other$orderControlNumEnd = other.getOrderControlNumEnd();
        if (this$orderControlNumEnd == null ? other$orderControlNumEnd != null : !this$orderControlNumEnd.equals(other$orderControlNumEnd))
            return false;
        final Object this$orderRecoveryNumStart = this.getOrderRecoveryNumStart();
        final Object other$orderRecoveryNumStart = other.getOrderRecoveryNumStart();
        if (this$orderRecoveryNumStart == null ? other$orderRecoveryNumStart != null : !this$orderRecoveryNumStart.equals(other$orderRecoveryNumStart))
            return false;
        final Object this$orderRecoveryNumEnd = this.getOrderRecoveryNumEnd();
        final Object other$orderRecoveryNumEnd = other.getOrderRecoveryNumEnd();
        if (this$orderRecoveryNumEnd == null ? other$orderRecoveryNumEnd != null : !this$orderRecoveryNumEnd.equals(other$orderRecoveryNumEnd))
            return false;
        final Object this$queryCriteria = this.getQueryCriteria();
        final Object other$queryCriteria = other.getQueryCriteria();
        if (this$queryCriteria == null ? other$queryCriteria != null : !this$queryCriteria.equals(other$queryCriteria))
            return false;
        // Reached only when every field matched, by null-to-null or by the field type's own
        // equals.
        return true;
    }

    /**
     * A protected hook for equals, used symmetrically. A subclass that adds fields can override it
     * to require its own type, so a plain instance and a subclass instance never compare equal.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof FscUserOverdueControlConfigPO;
    }

    /**
     * Mixes every field, in the same order equals compares them, so objects equal under equals
     * produce the same hash.
     */
    @Override
    public int hashCode() {
        // Multiplier applied before each field is added. Unequal objects may still collide, since
        // the int range is far smaller than the combined field values.
        final int PRIME = 59;
        // Seed value. An object whose fields are all null hashes to a fixed number built from this
        // seed and 43 repeated once per field.
        int result = 1;
        final Object $configId = this.getConfigId();
        // Worked example: with configId null, result becomes 1 * 59 + 43 = 102. With configId 5L,
        // Long.hashCode gives 5, so result becomes 1 * 59 + 5 = 64.
        result = result * PRIME + ($configId == null ? 43 : $configId.hashCode());
        final Object $configIdList = this.getConfigIdList();
        // Continuing the example: after configId 5L gave 64, a null configIdList gives 64 * 59 +
        // 43 = 3819. A non-null list adds its List.hashCode instead, which depends on element
        // order.
        result = result * PRIME + ($configIdList == null ? 43 : $configIdList.hashCode());
        final Object $parentConfigId = this.getParentConfigId();
        result = result * PRIME + ($parentConfigId == null ? 43 : $parentConfigId.hashCode());
        final Object $configType = this.getConfigType();
        result = result * PRIME + ($configType == null ? 43 : $configType.hashCode());
        final Object $configTypeList = this.getConfigTypeList();
        result = result * PRIME + ($configTypeList == null ? 43 : $configTypeList.hashCode());
        final Object $orderWarningNum = this.getOrderWarningNum();
        result = result * PRIME + ($orderWarningNum == null ? 43 : $orderWarningNum.hashCode());
        final Object $orderControlNum = this.getOrderControlNum();
        result = result * PRIME + ($orderControlNum == null ? 43 : $orderControlNum.hashCode());
        final Object $orderRecoveryNum = this.getOrderRecoveryNum();
        result = result * PRIME + ($orderRecoveryNum == null ? 43 : $orderRecoveryNum.hashCode());
        final Object $configUserId = this.getConfigUserId();
        result = result * PRIME + ($configUserId == null ? 43 : $configUserId.hashCode());
        final Object $configUserAccount = this.getConfigUserAccount();
        result = result * PRIME + ($configUserAccount == null ? 43 : $configUserAccount.hashCode());
        final Object $configUserName = this.getConfigUserName();
        result = result * PRIME + ($configUserName == null ? 43 : $configUserName.hashCode());
        final Object $configAuthRole = this.getConfigAuthRole();
        result = result * PRIME + ($configAuthRole == null ? 43 : $configAuthRole.hashCode());
        final Object $configOrgId = this.getConfigOrgId();
        result = result * PRIME + ($configOrgId == null ? 43 : $configOrgId.hashCode());
        final Object $configOrgIdList = this.getConfigOrgIdList();
        result = result * PRIME + ($configOrgIdList == null ? 43 : $configOrgIdList.hashCode());
        final Object $configOrgName = this.getConfigOrgName();
        result = result * PRIME + ($configOrgName == null ? 43 : $configOrgName.hashCode());
        final Object $configOrgPath = this.getConfigOrgPath();
        result = result * PRIME + ($configOrgPath == null ? 43 : $configOrgPath.hashCode());
        final Object $configOrgFullName = this.getConfigOrgFullName();
        result = result * PRIME + ($configOrgFullName == null ? 43 : $configOrgFullName.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        final Object $createTimeStart = this.getCreateTimeStart();
        result = result * PRIME + ($createTimeStart == null ? 43 : $createTimeStart.hashCode());
        final Object $createTimeEnd = this.getCreateTimeEnd();
        result = result * PRIME + ($createTimeEnd == null ? 43 : $createTimeEnd.hashCode());
        final Object $createUserId = this.getCreateUserId();
        result = result * PRIME + ($createUserId == null ? 43 : $createUserId.hashCode());
        final Object $createUserName = this.getCreateUserName();
        result = result * PRIME + ($createUserName == null ? 43 : $createUserName.hashCode());
        final Object $updateTime = this.getUpdateTime();
        result = result * PRIME + ($updateTime == null ? 43 : $updateTime.hashCode());
        final Object $updateTimeStart = this.getUpdateTimeStart();
        result = result * PRIME + ($updateTimeStart == null ? 43 : $updateTimeStart.hashCode());
        final Object $updateTimeEnd = this.getUpdateTimeEnd();
        result = result * PRIME + ($updateTimeEnd == null ? 43 : $updateTimeEnd.hashCode());
        final Object $updateUserId = this.getUpdateUserId();
        result = result * PRIME + ($updateUserId == null ? 43 : $updateUserId.hashCode());
        final Object $updateUserName = this.getUpdateUserName();
        result = result * PRIME + ($updateUserName == null ? 43 : $updateUserName.hashCode());
        final Object $deleteFlag = this.getDeleteFlag();
        result = result * PRIME + ($deleteFlag == null ? 43 : $deleteFlag.hashCode());
        final Object $free1 = this.getFree1();
        result = result * PRIME + ($free1 == null ? 43 : $free1.hashCode());
        final Object $free2 = this.getFree2();
        result = result * PRIME + ($free2 == null ? 43 : $free2.hashCode());
        final Object $free3 = this.getFree3();
        result = result * PRIME + ($free3 == null ? 43 : $free3.hashCode());
        final Object $free4 = this.getFree4();
        result = result * PRIME + ($free4 == null ? 43 : $free4.hashCode());
        final Object $orderBy = this.getOrderBy();
        result = result * PRIME + ($orderBy == null ? 43 : $orderBy.hashCode());
        final Object $statisticsId = this.getStatisticsId();
        result = result * PRIME + ($statisticsId == null ? 43 : $statisticsId.hashCode());
        final Object $statisticsIdList = this.getStatisticsIdList();
        result = result * PRIME + ($statisticsIdList == null ? 43 : $statisticsIdList.hashCode());
        final Object $currentOrderOverdueNum = this.getCurrentOrderOverdueNum();
        result = result * PRIME + ($currentOrderOverdueNum == null ? 43 : $currentOrderOverdueNum.hashCode());
        final Object $currentOrderCreditNum = this.getCurrentOrderCreditNum();
        result = result * PRIME + ($currentOrderCreditNum == null ? 43 : $currentOrderCreditNum.hashCode());
        final Object $orderCreditAmount = this.getOrderCreditAmount();
        // BigDecimal.hashCode also depends on scale, matching the scale-sensitive equals above, so
        // 1.0 and 1.00 normally hash differently.
        result = result * PRIME + ($orderCreditAmount == null ? 43 : $orderCreditAmount.hashCode());
        final Object $orderOverdueAmount = this.getOrderOverdueAmount();
        result = result * PRIME + ($orderOverdueAmount == null ? 43 : $orderOverdueAmount.hashCode());
        final Object $currentUserControlStatus = this.getCurrentUserControlStatus();
        result = result * PRIME + ($currentUserControlStatus == null ? 43 : $currentUserControlStatus.hashCode());
        final Object $configUserAccountLike = this.getConfigUserAccountLike();
        result = result * PRIME + ($configUserAccountLike == null ? 43 : $configUserAccountLike.hashCode());
        final Object $configUserNameLike = this.getConfigUserNameLike();
        result = result * PRIME + ($configUserNameLike == null ? 43 : $configUserNameLike.hashCode());
        final Object $configUserNameList = this.getConfigUserNameList();
        result = result * PRIME + ($configUserNameList == null ? 43 : $configUserNameList.hashCode());
        final Object $configUserNameNotNull = this.getConfigUserNameNotNull();
        result = result * PRIME + ($configUserNameNotNull == null ? 43 : $configUserNameNotNull.hashCode());
        final Object $configOrgPathLike = this.getConfigOrgPathLike();
        result = result * PRIME + ($configOrgPathLike == null ? 43 : $configOrgPathLike.hashCode());
        final Object $configOrgNameLike = this.getConfigOrgNameLike();
        result = result * PRIME + ($configOrgNameLike == null ? 43 : $configOrgNameLike.hashCode());
        final Object $configOrgFullNameLike = this.getConfigOrgFullNameLike();
        result = result * PRIME + ($configOrgFullNameLike == null ? 43 : $configOrgFullNameLike.hashCode());
        final Object $orderWarningNumStart = this.getOrderWarningNumStart();
        result = result * PRIME + ($orderWarningNumStart == null ? 43 : $orderWarningNumStart.hashCode());
        final Object $orderWarningNumEnd = this.getOrderWarningNumEnd();
        result = result * PRIME + ($orderWarningNumEnd == null ? 43 : $orderWarningNumEnd.hashCode());
        final Object $orderControlNumStart = this.getOrderControlNumStart();
        result = result * PRIME + ($orderControlNumStart == null ? 43 : $orderControlNumStart.hashCode());
        final Object $orderControlNumEnd = this.getOrderControlNumEnd();
        result = result * PRIME + ($orderControlNumEnd == null ? 43 : $orderControlNumEnd.hashCode());
        final Object $orderRecoveryNumStart = this.getOrderRecoveryNumStart();
        result = result * PRIME + ($orderRecoveryNumStart == null ? 43 : $orderRecoveryNumStart.hashCode());
        final Object $orderRecoveryNumEnd = this.getOrderRecoveryNumEnd();
        result = result * PRIME + ($orderRecoveryNumEnd == null ? 43 : $orderRecoveryNumEnd.hashCode());
        final Object $queryCriteria = this.getQueryCriteria();
        // Last field folded in. After this many multiplications the value wraps past the int range
        // many times, and Java defines that as two's-complement wraparound with no exception.
        result = result * PRIME + ($queryCriteria == null ? 43 : $queryCriteria.hashCode());
        // Stays stable only while no field, list or Date is changed. A changed field moves the
        // object's bucket in hash-based collections.
        return result;
    }

    /**
     * Lists every instance field, so the output grows with field contents, including whole lists.
     */
    @Override
    public String toString() {
        // Builds name=value pairs in declaration order. Null fields print as null, lists print
        // through their own toString such as [1, 2], and Dates print through Date.toString in the
        // JVM's default time zone.
        return "FscUserOverdueControlConfigPO(configId=" + this.getConfigId() + ", configIdList=" + this.getConfigIdList() + ", parentConfigId=" + this.getParentConfigId() + ", configType=" + this.getConfigType() + ", configTypeList=" + this.getConfigTypeList() + ", orderWarningNum=" + this.getOrderWarningNum() + ", orderControlNum=" + this.getOrderControlNum() + ", orderRecoveryNum=" + this.getOrderRecoveryNum() + ", configUserId=" + this.getConfigUserId() + ", configUserAccount=" + this.getConfigUserAccount() + ", configUserName=" + this.getConfigUserName() + ", configAuthRole=" + this.getConfigAuthRole() + ", configOrgId=" + this.getConfigOrgId() + ", configOrgIdList=" + this.getConfigOrgIdList() + ", configOrgName=" + this.getConfigOrgName() + ", configOrgPath=" + this.getConfigOrgPath() + ", configOrgFullName=" + this.getConfigOrgFullName() + ", createTime=" + this.getCreateTime() + ", createTimeStart=" + this.getCreateTimeStart() + ", createTimeEnd=" + this.getCreateTimeEnd() + ", createUserId=" + this.getCreateUserId() + ", createUserName=" + this.getCreateUserName() + ", updateTime=" + this.getUpdateTime() + ", updateTimeStart=" + this.getUpdateTimeStart() + ", updateTimeEnd=" + this.getUpdateTimeEnd() + ", updateUserId=" + this.getUpdateUserId() + ", updateUserName=" + this.getUpdateUserName() + ", deleteFlag=" + this.getDeleteFlag() + ", free1=" + this.getFree1() + ", free2=" + this.getFree2() + ", free3=" + this.getFree3() + ", free4=" + this.getFree4() + ", orderBy=" + this.getOrderBy() + ", statisticsId=" + this.getStatisticsId() + ", statisticsIdList=" + this.getStatisticsIdList() + ", currentOrderOverdueNum=" + this.getCurrentOrderOverdueNum() + ", currentOrderCreditNum=" + this.getCurrentOrderCreditNum() + ", orderCreditAmount=" + this.getOrderCreditAmount() + ", orderOverdueAmount=" + this.getOrderOverdueAmount() + ", currentUserControlStatus=" + this.getCurrentUserControlStatus() + ", configUserAccountLike=" + this.getConfigUserAccountLike() + ", configUserNameLike=" + this.getConfigUserNameLike() + ", configUserNameList=" + this.getConfigUserNameList() + ", configUserNameNotNull=" + this.getConfigUserNameNotNull() + ", configOrgPathLike=" + this.getConfigOrgPathLike() + ", configOrgNameLike=" + this.getConfigOrgNameLike() + ", configOrgFullNameLike=" + this.getConfigOrgFullNameLike() + ", orderWarningNumStart=" + this.getOrderWarningNumStart() + ", orderWarningNumEnd=" + this.getOrderWarningNumEnd() + ", orderControlNumStart=" + this.getOrderControlNumStart() + ", orderControlNumEnd=" + this.getOrderControlNumEnd() + ", orderRecoveryNumStart=" + this.getOrderRecoveryNumStart() + ", orderRecoveryNumEnd=" + this.getOrderRecoveryNumEnd() + ", queryCriteria=" + this.getQueryCriteria() + ")";
    }
}
