/*
 * Carries one member's profile as a mutable, serializable bean: registration contacts, names,
 * certificate data, level and plus periods, totals, organization and company placement, and lists
 * of ThirdAuthInfoAbilityBO and FaceInfoDetailBO entries. Callers fill it through the setters and
 * read it back through the getters. No method validates, converts or links fields, so paired
 * values such as sex and sexStr, or stopStatus and stopStatusStr, agree only if callers set both.
 * Dates and Lists pass in and out by reference, so the object shares them with whoever set or read
 * them. toString prints every instance field but masks a non-null passwd.
 */
package com.zenronix.pfscext.api.notify.bo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if every non-null field value can be serialized
 * too, which includes both lists and their elements.
 */
public class MemDetailInfoBO implements Serializable {

    /**
     * Fixed so that streams written by one build still deserialize in another; changing this
     * number makes previously serialized instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = -6064854821255300205L;
    private String regAccount;
    private String regMobile;
    private String regEmail;
    private String headUrl;
    /**
     * Kept exactly as set, with no hashing or trimming here; toString is the only place that hides
     * it.
     */
    private String passwd;
    private String memName1;
    private String memName2;
    private String memNickName;
    /**
     * Like the other boxed numbers here, this is null until set, so unboxing a getter's result
     * into an int throws NullPointerException.
     */
    private Integer sex;
    /**
     * Stored independently of sex rather than derived from it; setting one never updates the
     * other.
     */
    private String sexStr;
    private Integer certType;
    private String certNo;

    private Integer memLevel;

    private Integer state;

    private Integer memType;

    /**
     * A java.util.Date is mutable and is stored by reference, so a caller that changes the Date it
     * passed in or got back also changes this object's value.
     */
    private Date lastLoginTime;

    private Integer isBlackList;

    private Long memId;

    /**
     * Unlike the other time fields, this is a String; no format is checked or parsed here.
     */
    private String birthday;

    /**
     * Nothing here checks that this start lies before levelExpTime; either may be null on its own.
     */
    private Date levelEffTime;

    private Date levelExpTime;

    private Integer isPlus;

    /**
     * Forms a window with plusExpTime, with no ordering check and no link to isPlus.
     */
    private Date plusEffTime;

    private Date plusExpTime;

    /**
     * Null until set; the getter hands back the same list instance, so changes callers make to it
     * are seen here.
     */
    private List<ThirdAuthInfoAbilityBO> thirdAuthInfoAbilityBOList;

    private List<FaceInfoDetailBO> faceInfoDetailAbilityBOList;

    private Long integralTotal;

    private String memNickNameTrans;

    private Long growValue;

    private Integer totalCoupon;

    /**
     * 组织
     */
    private Long orgId;
    /**
     * 办公室电话
     */
    private String officePhone;
    /**
     * 工号
     */
    private String workNo;
    /**
     * 上级隶属
     */
    private String memAffiliation;
    /**
     * 主要会员id
     */
    private Long mainMemId;
    /**
     * 会员标签
     */
    private String memClassify;

    /**
     * 停启用状态
     */
    private String stopStatus;

    /**
     * A separate text field, not computed from stopStatus; callers keep the two in step.
     */
    private String stopStatusStr;
    /**
     * 机构名称
     */
    private String orgName;
    /**
     * 别名
     */
    private String alias;
    /**
     * 归属公司id
     */
    private Long companyId;
    /**
     * 归属公司
     */
    private String companyName;
    /**
     * 用户ID
     */
    private Long userId;
    /**
     * 组织机构全路径
     */
    private String orgTreePath;
    /**
     * 组织机构路径节点显示名称  可用于显示
     */
    private String orgFullName;

    public String getRegAccount() {
        return regAccount;
    }

    public void setRegAccount(String regAccount) {
        this.regAccount = regAccount;
    }

    public String getRegMobile() {
        return regMobile;
    }

    public void setRegMobile(String regMobile) {
        this.regMobile = regMobile;
    }

    public String getRegEmail() {
        return regEmail;
    }

    public void setRegEmail(String regEmail) {
        this.regEmail = regEmail;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public String getMemName1() {
        return memName1;
    }

    public void setMemName1(String memName1) {
        this.memName1 = memName1;
    }

    public String getMemName2() {
        return memName2;
    }

    public void setMemName2(String memName2) {
        this.memName2 = memName2;
    }

    public String getMemNickName() {
        return memNickName;
    }

    public void setMemNickName(String memNickName) {
        this.memNickName = memNickName;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getSexStr() {
        return sexStr;
    }

    public void setSexStr(String sexStr) {
        this.sexStr = sexStr;
    }

    public Integer getCertType() {
        return certType;
    }

    public void setCertType(Integer certType) {
        this.certType = certType;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public Integer getMemLevel() {
        return memLevel;
    }

    public void setMemLevel(Integer memLevel) {
        this.memLevel = memLevel;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getMemType() {
        return memType;
    }

    public void setMemType(Integer memType) {
        this.memType = memType;
    }

    public Date getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(Date lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public Integer getIsBlackList() {
        return isBlackList;
    }

    public void setIsBlackList(Integer isBlackList) {
        this.isBlackList = isBlackList;
    }

    /**
     * Returns null when no id has been set, so callers comparing ids should avoid unboxing or ==.
     */
    public Long getMemId() {
        return memId;
    }

    public void setMemId(Long memId) {
        this.memId = memId;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public Date getLevelEffTime() {
        return levelEffTime;
    }

    public void setLevelEffTime(Date levelEffTime) {
        this.levelEffTime = levelEffTime;
    }

    public Date getLevelExpTime() {
        return levelExpTime;
    }

    public void setLevelExpTime(Date levelExpTime) {
        this.levelExpTime = levelExpTime;
    }

    public Integer getIsPlus() {
        return isPlus;
    }

    public void setIsPlus(Integer isPlus) {
        this.isPlus = isPlus;
    }

    public Date getPlusEffTime() {
        return plusEffTime;
    }

    public void setPlusEffTime(Date plusEffTime) {
        this.plusEffTime = plusEffTime;
    }

    public Date getPlusExpTime() {
        return plusExpTime;
    }

    public void setPlusExpTime(Date plusExpTime) {
        this.plusExpTime = plusExpTime;
    }

    /**
     * Returns the stored list itself, not a copy, and may return null.
     */
    public List<ThirdAuthInfoAbilityBO> getThirdAuthInfoAbilityBOList() {
        return thirdAuthInfoAbilityBOList;
    }

    /**
     * Stores the reference as given; later changes to the caller's list show up in this object and
     * in toString.
     */
    public void setThirdAuthInfoAbilityBOList(List<ThirdAuthInfoAbilityBO> thirdAuthInfoAbilityBOList) {
        this.thirdAuthInfoAbilityBOList = thirdAuthInfoAbilityBOList;
    }

    /**
     * Reads the list set through setFaceInfoDetailAbilityBOList; like the other list, it is shared
     * and may be null.
     */
    public List<FaceInfoDetailBO> getFaceInfoDetailAbilityBOList() {
        return faceInfoDetailAbilityBOList;
    }

    public void setFaceInfoDetailAbilityBOList(List<FaceInfoDetailBO> faceInfoDetailAbilityBOList) {
        this.faceInfoDetailAbilityBOList = faceInfoDetailAbilityBOList;
    }

    public Long getIntegralTotal() {
        return integralTotal;
    }

    public void setIntegralTotal(Long integralTotal) {
        this.integralTotal = integralTotal;
    }

    public String getMemNickNameTrans() {
        return memNickNameTrans;
    }

    public void setMemNickNameTrans(String memNickNameTrans) {
        this.memNickNameTrans = memNickNameTrans;
    }

    public Long getGrowValue() {
        return growValue;
    }

    public void setGrowValue(Long growValue) {
        this.growValue = growValue;
    }

    public Integer getTotalCoupon() {
        return totalCoupon;
    }

    public void setTotalCoupon(Integer totalCoupon) {
        this.totalCoupon = totalCoupon;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOfficePhone() {
        return officePhone;
    }

    public void setOfficePhone(String officePhone) {
        this.officePhone = officePhone;
    }

    public String getWorkNo() {
        return workNo;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }

    public String getMemAffiliation() {
        return memAffiliation;
    }

    public void setMemAffiliation(String memAffiliation) {
        this.memAffiliation = memAffiliation;
    }

    public Long getMainMemId() {
        return mainMemId;
    }

    public void setMainMemId(Long mainMemId) {
        this.mainMemId = mainMemId;
    }

    public String getMemClassify() {
        return memClassify;
    }

    public void setMemClassify(String memClassify) {
        this.memClassify = memClassify;
    }

    public String getStopStatus() {
        return stopStatus;
    }

    public void setStopStatus(String stopStatus) {
        this.stopStatus = stopStatus;
    }

    public String getStopStatusStr() {
        return stopStatusStr;
    }

    public void setStopStatusStr(String stopStatusStr) {
        this.stopStatusStr = stopStatusStr;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getOrgTreePath() {
        return orgTreePath;
    }

    public void setOrgTreePath(String orgTreePath) {
        this.orgTreePath = orgTreePath;
    }

    public String getOrgFullName() {
        return orgFullName;
    }

    public void setOrgFullName(String orgFullName) {
        this.orgFullName = orgFullName;
    }

    /**
     * Every field is concatenated, so a String field that is null prints as 'null' inside quotes
     * and looks the same as the text "null".
     */
    @Override
    public String toString() {
        // Non-null passwd always prints as six asterisks, whatever its length; a null passwd
        // prints as 'null'. Dates print through Date.toString and the lists through their own
        // toString, which renders each element. For example, passwd "abc1" gives passwd='******'.
        return "MemDetailInfoBO{" +
                "regAccount='" + regAccount + '\'' +
                ", regMobile='" + regMobile + '\'' +
                ", regEmail='" + regEmail + '\'' +
                ", headUrl='" + headUrl + '\'' +
                ", passwd='" + (passwd == null ? null : "******") + '\'' +
                ", memName1='" + memName1 + '\'' +
                ", memName2='" + memName2 + '\'' +
                ", memNickName='" + memNickName + '\'' +
                ", sex=" + sex +
                ", sexStr='" + sexStr + '\'' +
                ", certType=" + certType +
                ", certNo='" + certNo + '\'' +
                ", memLevel=" + memLevel +
                ", state=" + state +
                ", memType=" + memType +
                ", lastLoginTime=" + lastLoginTime +
                ", isBlackList=" + isBlackList +
                ", memId=" + memId +
                ", birthday='" + birthday + '\'' +
                ", levelEffTime=" + levelEffTime +
                ", levelExpTime=" + levelExpTime +
                ", isPlus=" + isPlus +
                ", plusEffTime=" + plusEffTime +
                ", plusExpTime=" + plusExpTime +
                ", thirdAuthInfoAbilityBOList=" + thirdAuthInfoAbilityBOList +
                ", faceInfoDetailAbilityBOList=" + faceInfoDetailAbilityBOList +
                ", integralTotal=" + integralTotal +
                ", memNickNameTrans='" + memNickNameTrans + '\'' +
                ", growValue=" + growValue +
                ", totalCoupon=" + totalCoupon +
                ", orgId=" + orgId +
                ", officePhone='" + officePhone + '\'' +
                ", workNo='" + workNo + '\'' +
                ", memAffiliation='" + memAffiliation + '\'' +
                ", mainMemId=" + mainMemId +
                ", memClassify='" + memClassify + '\'' +
                ", stopStatus='" + stopStatus + '\'' +
                ", stopStatusStr='" + stopStatusStr + '\'' +
                ", orgName='" + orgName + '\'' +
                ", alias='" + alias + '\'' +
                ", companyId=" + companyId +
                ", companyName=" + companyName +
                ", userId=" + userId +
                ", orgTreePath='" + orgTreePath + '\'' +
                ", orgFullName='" + orgFullName + '\'' +
                '}';
    }
}
