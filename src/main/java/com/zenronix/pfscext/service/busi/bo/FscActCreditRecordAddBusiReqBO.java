/*
 * Gathers the inputs for adding credit records through the fund center: purchasing unit and
 * company ids, supplier ids, account and activity identifiers, business model and category codes,
 * pay subclass and subtype, and a list of user infos. It extends the shared request base, and
 * equality and hashing first consult the base class and then every field declared here in a fixed
 * order. Lists are stored and returned by reference, so changes made through a getter, or to a
 * list passed to a setter, show up in this object and in its hash.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.api.ability.bo.FscActCreditRecordAddUserInfoBO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

/**
 * 封装通用资金中心能力层入参
 */
public class FscActCreditRecordAddBusiReqBO extends PfscExtReqBaseBO {

    /**
     * Serialization version; keep it fixed so earlier serialized instances still read back.
     */
    private static final long serialVersionUID = 8041321713903268538L;
    /**
     * 采购单位id
     */
    private Long purOrgId;
    /**
     * 采购单位职能组织Id
     */
    private Long purCompanyId;
    /**
     * 客商申请集合
     */
    private List<Long> supplierNoList;
    /**
     * 额度id
     */
    private Long accountId;
    /**
     * 活动id
     */
    private Long activityId;

    /**
     * 活动编号
     */
    private String activityNo;

    /**
     * 业务模式
     */
    private Integer busiModel;

    /**
     * 业务类型编码
     */
    private String busiCategory;
    /**
     * 业务子类
     */
    private String paySubClass;
    /**
     * 业务子类型
     */
    private String paySubType;

    /**
     * User info entries, held by reference and compared element by element through that type's own
     * equals.
     */
    private List<FscActCreditRecordAddUserInfoBO> userInfos;

    /**
     * The activity number accessors are plain get and set, like the rest.
     */
    public String getActivityNo() {
        return activityNo;
    }

    public void setActivityNo(String activityNo) {
        this.activityNo = activityNo;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof FscActCreditRecordAddBusiReqBO)) return false;
        final FscActCreditRecordAddBusiReqBO other = (FscActCreditRecordAddBusiReqBO) o;
        // Asks the other object's canEqual, so a subclass that narrows it cannot equal this one in
        // one direction only.
        if (!other.canEqual(this)) return false;
        // The base fields must match before any field declared here is compared.
        if (!super.equals(o)) return false;
        final Object this$purOrgId = this.getPurOrgId();
        final Object other$purOrgId = other.getPurOrgId();
        // Long ids compare by value through Long.equals, so two separate Long objects holding 5
        // match; a null id matches only null.
        if (this$purOrgId == null ? other$purOrgId != null : !this$purOrgId.equals(other$purOrgId)) return false;
        final Object this$purCompanyId = this.getPurCompanyId();
        final Object other$purCompanyId = other.getPurCompanyId();
        if (this$purCompanyId == null ? other$purCompanyId != null : !this$purCompanyId.equals(other$purCompanyId))
            return false;
        final Object this$supplierNoList = this.getSupplierNoList();
        final Object other$supplierNoList = other.getSupplierNoList();
        // The supplier id list compares in order: [3, 4] and [4, 3] differ.
        if (this$supplierNoList == null ? other$supplierNoList != null : !this$supplierNoList.equals(other$supplierNoList))
            return false;
        final Object this$accountId = this.getAccountId();
        final Object other$accountId = other.getAccountId();
        if (this$accountId == null ? other$accountId != null : !this$accountId.equals(other$accountId)) return false;
        final Object this$activityId = this.getActivityId();
        final Object other$activityId = other.getActivityId();
        if (this$activityId == null ? other$activityId != null : !this$activityId.equals(other$activityId))
            return false;
        final Object this$activityNo = this.getActivityNo();
        final Object other$activityNo = other.getActivityNo();
        if (this$activityNo == null ? other$activityNo != null : !this$activityNo.equals(other$activityNo))
            return false;
        final Object this$busiModel = this.getBusiModel();
        final Object other$busiModel = other.getBusiModel();
        // busiModel is an Integer compared by value; a null on one side only makes the objects
        // differ.
        if (this$busiModel == null ? other$busiModel != null : !this$busiModel.equals(other$busiModel)) return false;
        final Object this$busiCategory = this.getBusiCategory();
        final Object other$busiCategory = other.getBusiCategory();
        // Codes compare by String.equals, so "A" and "a" differ.
        if (this$busiCategory == null ? other$busiCategory != null : !this$busiCategory.equals(other$busiCategory))
            return false;
        final Object this$paySubClass = this.getPaySubClass();
        final Object other$paySubClass = other.getPaySubClass();
        if (this$paySubClass == null ? other$paySubClass != null : !this$paySubClass.equals(other$paySubClass))
            return false;
        final Object this$paySubType = this.getPaySubType();
        final Object other$paySubType = other.getPaySubType();
        if (this$paySubType == null ? other$paySubType != null : !this$paySubType.equals(other$paySubType))
            return false;
        final Object this$userInfos = this.getUserInfos();
        final Object other$userInfos = other.getUserInfos();
        // Each check returns false at the first differing field, so the fields after it are not
        // read.
        if (this$userInfos == null ? other$userInfos != null : !this$userInfos.equals(other$userInfos)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof FscActCreditRecordAddBusiReqBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Seeds with the base class hash so the base fields count; each of the eleven fields then
        // folds in as result*59 plus its hash, with 43 for null. For a base hash of 0 and a null
        // purOrgId, the first step gives 0*59+43 = 43.
        int result = super.hashCode();
        final Object $purOrgId = this.getPurOrgId();
        result = result * PRIME + ($purOrgId == null ? 43 : $purOrgId.hashCode());
        final Object $purCompanyId = this.getPurCompanyId();
        result = result * PRIME + ($purCompanyId == null ? 43 : $purCompanyId.hashCode());
        final Object $supplierNoList = this.getSupplierNoList();
        result = result * PRIME + ($supplierNoList == null ? 43 : $supplierNoList.hashCode());
        final Object $accountId = this.getAccountId();
        result = result * PRIME + ($accountId == null ? 43 : $accountId.hashCode());
        final Object $activityId = this.getActivityId();
        result = result * PRIME + ($activityId == null ? 43 : $activityId.hashCode());
        final Object $activityNo = this.getActivityNo();
        result = result * PRIME + ($activityNo == null ? 43 : $activityNo.hashCode());
        final Object $busiModel = this.getBusiModel();
        result = result * PRIME + ($busiModel == null ? 43 : $busiModel.hashCode());
        final Object $busiCategory = this.getBusiCategory();
        result = result * PRIME + ($busiCategory == null ? 43 : $busiCategory.hashCode());
        final Object $paySubClass = this.getPaySubClass();
        result = result * PRIME + ($paySubClass == null ? 43 : $paySubClass.hashCode());
        final Object $paySubType = this.getPaySubType();
        result = result * PRIME + ($paySubType == null ? 43 : $paySubType.hashCode());
        final Object $userInfos = this.getUserInfos();
        // The int arithmetic wraps on overflow, which only changes the hash value and never
        // throws.
        result = result * PRIME + ($userInfos == null ? 43 : $userInfos.hashCode());
        return result;
    }

    public Long getPurOrgId() {
        return purOrgId;
    }

    public Long getPurCompanyId() {
        return purCompanyId;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<Long> getSupplierNoList() {
        return supplierNoList;
    }

    public Long getAccountId() {
        return accountId;
    }

    public Long getActivityId() {
        return activityId;
    }

    public Integer getBusiModel() {
        return busiModel;
    }

    public String getBusiCategory() {
        return busiCategory;
    }

    public String getPaySubClass() {
        return paySubClass;
    }

    public String getPaySubType() {
        return paySubType;
    }


    /**
     * Returns the stored user info list itself, so editing it changes this request's equality and
     * hash.
     */
    public List<FscActCreditRecordAddUserInfoBO> getUserInfos() {
        return userInfos;
    }

    public void setPurOrgId(Long purOrgId) {
        this.purOrgId = purOrgId;
    }

    public void setPurCompanyId(Long purCompanyId) {
        this.purCompanyId = purCompanyId;
    }

    /**
     * Stores the given list reference; no copy is made, and null is accepted.
     */
    public void setSupplierNoList(List<Long> supplierNoList) {
        this.supplierNoList = supplierNoList;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public void setBusiModel(Integer busiModel) {
        this.busiModel = busiModel;
    }

    public void setBusiCategory(String busiCategory) {
        this.busiCategory = busiCategory;
    }

    public void setPaySubClass(String paySubClass) {
        this.paySubClass = paySubClass;
    }

    public void setPaySubType(String paySubType) {
        this.paySubType = paySubType;
    }


    /**
     * Keeps the reference, as the other list setter does; null is accepted.
     */
    public void setUserInfos(List<FscActCreditRecordAddUserInfoBO> userInfos) {
        this.userInfos = userInfos;
    }

    @Override
    public String toString() {
        // The text lists the eleven fields declared here, and nested user infos print through
        // their own toString.
        return "FscActCreditRecordAddBusiReqBO(purOrgId=" + this.getPurOrgId() + ", purCompanyId=" + this.getPurCompanyId() + ", supplierNoList=" + this.getSupplierNoList() + ", accountId=" + this.getAccountId() + ", activityId=" + this.getActivityId() + ", activityNo=" + this.getActivityNo() + ", busiModel=" + this.getBusiModel() + ", busiCategory=" + this.getBusiCategory() + ", paySubClass=" + this.getPaySubClass() + ", paySubType=" + this.getPaySubType() + ", userInfos=" + this.getUserInfos() + ")";
    }
}
