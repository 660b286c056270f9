/*
 * Holds one result record as a mutable bean with 25 String fields and a refresh flag, filled
 * through setters and read through getters. The equals, hashCode and toString methods visit every
 * field through its getter in the same declared order. A subclass that overrides a getter
 * therefore changes all three methods together. No setter checks or normalises its input, so
 * values compare exactly as stored.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;

/**
 * 失信被执行人出参信息
 */
public class BusiInvoiceBaiwangBlackListInfoBO implements Serializable {
    /**
     * A fixed stream identifier keeps serialized instances readable after recompiling, as long as
     * the fields stay compatible. Changing this number makes the JVM reject older serialized data
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 6542082702177850738L;
    /**
     * 纳税人识别号(THBH) String(50) 统一社会信用代码。
     */
    private String nsrsbh;
    /**
     * This field has no meaning defined inside this class. It is stored, compared, hashed and
     * printed exactly like the other String fields, and nothing here checks or uses its content.
     */
    private String appkey;
    /**
     * 企业名称
     */
    private String qymc;
    /**
     * 所属省份。如：北京
     */
    private String province;
    /**
     * 发布日期。如：2017-05-08 来源：百望标准字段
     */
    private String publicDate;
    /**
     * 组织机构代码
     */
    private String orgDm;
    /**
     * 法人姓名
     */
    private String legalName;
    /**
     *法人性别。如：男
     */
    private String legalSex;
    /**
     * 法人证件类型
     * 0	身份证
     * 1	台胞证
     * 2	港澳通行证
     * 3	军人证
     * 4	外国人永久居留证
     * 5	警官证
     * 6	组织机构代码证
     * 7	其他证件
     */
    private String legalCardType;
    /**
     * 法人证件号码
     */
    private String legalCardNo;
    /**
     * 财务责任人姓名
     */
    private String financeName;
    /**
     * 财务责任人性别
     */
    private String financeSex;
    /**
     * 财务责任人证件号码
     */
    private String financeCardNo;
    /**
     * 实际负责人姓名
     */
    private String realName;
    /**
     * 实际负责人性别
     */
    private String realSex;
    /**
     * 实际负责人证件类型
     */
    private String realCardType;
    /**
     * 实际负责人证件号码
     */
    private String realCardNo;
    /**
     * 经营者/业主姓名
     */
    private String durLegalName;
    /**
     * 经营者/业主性别
     */
    private String durLegalSex;
    /**
     * 经营者/业主证件类型
     */
    private String durLegalCardType;
    /**
     * 经营者/业主证件号码
     */
    private String durLegalCcardNo;

    /**
     * 注册地址
     */
    private String regeditAddress;
    /**
     * 发布媒体单位及信息快照
     */
    private String mediumInfo;
    /**
     * 案件性质。如：虚开增值税专用发票、用于骗取出口退税、抵扣税款发票
     */
    private String caseNature;
    /**
     * 案件事实详情
     */
    private String caseDetail;
    /**
     *是否是刷新查询
     */
    private boolean refresh;

    public String getNsrsbh() {
        return nsrsbh;
    }

    public String getAppkey() {
        return appkey;
    }

    public String getQymc() {
        return qymc;
    }

    public String getProvince() {
        return province;
    }

    public String getPublicDate() {
        return publicDate;
    }

    public String getOrgDm() {
        return orgDm;
    }

    public String getLegalName() {
        return legalName;
    }

    public String getLegalSex() {
        return legalSex;
    }

    public String getLegalCardType() {
        return legalCardType;
    }

    public String getLegalCardNo() {
        return legalCardNo;
    }

    public String getFinanceName() {
        return financeName;
    }

    public String getFinanceSex() {
        return financeSex;
    }

    public String getFinanceCardNo() {
        return financeCardNo;
    }

    public String getRealName() {
        return realName;
    }

    public String getRealSex() {
        return realSex;
    }

    public String getRealCardType() {
        return realCardType;
    }

    public String getRealCardNo() {
        return realCardNo;
    }

    public String getDurLegalName() {
        return durLegalName;
    }

    public String getDurLegalSex() {
        return durLegalSex;
    }

    public String getDurLegalCardType() {
        return durLegalCardType;
    }

    public String getDurLegalCcardNo() {
        return durLegalCcardNo;
    }

    public String getRegeditAddress() {
        return regeditAddress;
    }

    public String getMediumInfo() {
        return mediumInfo;
    }

    public String getCaseNature() {
        return caseNature;
    }

    public String getCaseDetail() {
        return caseDetail;
    }

    /**
     * The flag is a primitive, so it reads false until setRefresh is called. It never holds null,
     * unlike every other field here.
     */
    public boolean isRefresh() {
        return refresh;
    }

    /**
     * Like every setter in this class, this one stores the reference it is given without trimming
     * or validating it. A value with stray spaces, or null, goes straight into equals and
     * hashCode.
     */
    public void setNsrsbh(final String nsrsbh) {
        this.nsrsbh = nsrsbh;
    }

    public void setAppkey(final String appkey) {
        this.appkey = appkey;
    }

    public void setQymc(final String qymc) {
        this.qymc = qymc;
    }

    public void setProvince(final String province) {
        this.province = province;
    }

    public void setPublicDate(final String publicDate) {
        this.publicDate = publicDate;
    }

    public void setOrgDm(final String orgDm) {
        this.orgDm = orgDm;
    }

    public void setLegalName(final String legalName) {
        this.legalName = legalName;
    }

    public void setLegalSex(final String legalSex) {
        this.legalSex = legalSex;
    }

    public void setLegalCardType(final String legalCardType) {
        this.legalCardType = legalCardType;
    }

    public void setLegalCardNo(final String legalCardNo) {
        this.legalCardNo = legalCardNo;
    }

    public void setFinanceName(final String financeName) {
        this.financeName = financeName;
    }

    public void setFinanceSex(final String financeSex) {
        this.financeSex = financeSex;
    }

    public void setFinanceCardNo(final String financeCardNo) {
        this.financeCardNo = financeCardNo;
    }

    public void setRealName(final String realName) {
        this.realName = realName;
    }

    public void setRealSex(final String realSex) {
        this.realSex = realSex;
    }

    public void setRealCardType(final String realCardType) {
        this.realCardType = realCardType;
    }

    public void setRealCardNo(final String realCardNo) {
        this.realCardNo = realCardNo;
    }

    public void setDurLegalName(final String durLegalName) {
        this.durLegalName = durLegalName;
    }

    public void setDurLegalSex(final String durLegalSex) {
        this.durLegalSex = durLegalSex;
    }

    public void setDurLegalCardType(final String durLegalCardType) {
        this.durLegalCardType = durLegalCardType;
    }

    public void setDurLegalCcardNo(final String durLegalCcardNo) {
        this.durLegalCcardNo = durLegalCcardNo;
    }

    public void setRegeditAddress(final String regeditAddress) {
        this.regeditAddress = regeditAddress;
    }

    public void setMediumInfo(final String mediumInfo) {
        this.mediumInfo = mediumInfo;
    }

    public void setCaseNature(final String caseNature) {
        this.caseNature = caseNature;
    }

    public void setCaseDetail(final String caseDetail) {
        this.caseDetail = caseDetail;
    }

    public void setRefresh(final boolean refresh) {
        this.refresh = refresh;
    }

    /**
     * Two records are equal only when all 26 fields match. The comparison stops at the first field
     * that differs.
     */
    @Override
    public boolean equals(final Object o) {
        // Comparing an object with itself short-circuits here, before any getter is called.
        if (o == this) return true;
        // An instanceof test on a null argument is false, so equals(null) returns false here
        // without throwing.
        if (!(o instanceof BusiInvoiceBaiwangBlackListInfoBO)) return false;
        final BusiInvoiceBaiwangBlackListInfoBO other = (BusiInvoiceBaiwangBlackListInfoBO) o;
        // This asks the other object whether it accepts this one. A subclass that narrows canEqual
        // then cannot be equal to a plain instance from either side, which keeps the relation
        // symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$nsrsbh = this.getNsrsbh();
        final Object other$nsrsbh = other.getNsrsbh();
        // Each String field is compared null-safely. Two nulls count as equal, null against any
        // value counts as unequal, and two values must match exactly, including case and
        // whitespace.
        if (this$nsrsbh == null ? other$nsrsbh != null : !this$nsrsbh.equals(other$nsrsbh)) return false;
        final Object this$appkey = this.getAppkey();
        final Object other$appkey = other.getAppkey();
        if (this$appkey == null ? other$appkey != null : !this$appkey.equals(other$appkey)) return false;
        final Object this$qymc = this.getQymc();
        final Object other$qymc = other.getQymc();
        if (this$qymc == null ? other$qymc != null : !this$qymc.equals(other$qymc)) return false;
        final Object this$province = this.getProvince();
        final Object other$province = other.getProvince();
        if (this$province == null ? other$province != null : !this$province.equals(other$province)) return false;
        final Object this$publicDate = this.getPublicDate();
        final Object other$publicDate = other.getPublicDate();
        // The date is compared as text, not as a date. For example, "2017-05-08" and "2017-5-8"
        // make two records unequal even though they name the same day.
        if (this$publicDate == null ? other$publicDate != null : !this$publicDate.equals(other$publicDate))
            return false;
        final Object this$orgDm = this.getOrgDm();
        final Object other$orgDm = other.getOrgDm();
        if (this$orgDm == null ? other$orgDm != null : !this$orgDm.equals(other$orgDm)) return false;
        final Object this$legalName = this.getLegalName();
        final Object other$legalName = other.getLegalName();
        if (this$legalName == null ? other$legalName != null : !this$legalName.equals(other$legalName)) return false;
        final Object this$legalSex = this.getLegalSex();
        final Object other$legalSex = other.getLegalSex();
        if (this$legalSex == null ? other$legalSex != null : !this$legalSex.equals(other$legalSex)) return false;
        final Object this$legalCardType = this.getLegalCardType();
        final Object other$legalCardType = other.getLegalCardType();
        // The certificate type is a code stored as a String, so equality needs identical text. For
        // example, "0" and "00" are treated as different codes.
        if (this$legalCardType == null ? other$legalCardType != null : !this$legalCardType.equals(other$legalCardType))
            return false;
        final Object this$legalCardNo = this.getLegalCardNo();
        final Object other$legalCardNo = other.getLegalCardNo();
        if (this$legalCardNo == null ? other$legalCardNo != null : !this$legalCardNo.equals(other$legalCardNo))
            return false;
        final Object this$financeName = this.getFinanceName();
        final Object other$financeName = other.getFinanceName();
        if (this$financeName == null ? other$financeName != null : !this$financeName.equals(other$financeName))
            return false;
        final Object this$financeSex = this.getFinanceSex();
        final Object other$financeSex = other.getFinanceSex();
        if (this$financeSex == null ? other$financeSex != null : !this$financeSex.equals(other$financeSex))
            return false;
        final Object this$financeCardNo = this.getFinanceCardNo();
        final Object other$financeCardNo = other.getFinanceCardNo();
        if (this$financeCardNo == null ? other$financeCardNo != null : !this$financeCardNo.equals(other$financeCardNo))
            return false;
        final Object this$realName = this.getRealName();
        final Object other$realName = other.getRealName();
        if (this$realName == null ? other$realName != null : !this$realName.equals(other$realName)) return false;
        final Object this$realSex = this.getRealSex();
        final Object other$realSex = other.getRealSex();
        if (this$realSex == null ? other$realSex != null : !this$realSex.equals(other$realSex)) return false;
        final Object this$realCardType = this.getRealCardType();
        final Object other$realCardType = other.getRealCardType();
        if (this$realCardType == null ? other$realCardType != null : !this$realCardType.equals(other$realCardType))
            return false;
        final Object this$realCardNo = this.getRealCardNo();
        final Object other$realCardNo = other.getRealCardNo();
        if (this$realCardNo == null ? other$realCardNo != null : !this$realCardNo.equals(other$realCardNo))
            return false;
        final Object this$durLegalName = this.getDurLegalName();
        final Object other$durLegalName = other.getDurLegalName();
        if (this$durLegalName == null ? other$durLegalName != null : !this$durLegalName.equals(other$durLegalName))
            return false;
        final Object this$durLegalSex = this.getDurLegalSex();
        final Object other$durLegalSex = other.getDurLegalSex();
        if (this$durLegalSex == null ? other$durLegalSex != null : !this$durLegalSex.equals(other$durLegalSex))
            return false;
        final Object this$durLegalCardType = this.getDurLegalCardType();
        final Object other$durLegalCardType = other.getDurLegalCardType();
        if (this$durLegalCardType == null ? other$durLegalCardType != null : !this$durLegalCardType.equals(other$durLegalCardType))
            return false;
        final Object this$durLegalCcardNo = this.getDurLegalCcardNo();
        final Object other$durLegalCcardNo = other.getDurLegalCcardNo();
        if (this$durLegalCcardNo == null ? other$durLegalCcardNo != null : !this$durLegalCcardNo.equals(other$durLegalCcardNo))
            return false;
        final Object this$regeditAddress = this.getRegeditAddress();
        final Object other$regeditAddress = other.getRegeditAddress();
        if (this$regeditAddress == null ? other$regeditAddress != null : !this$regeditAddress.equals(other$regeditAddress))
            return false;
        final Object this$mediumInfo = this.getMediumInfo();
        final Object other$mediumInfo = other.getMediumInfo();
        if (this$mediumInfo == null ? other$mediumInfo != null : !this$mediumInfo.equals(other$mediumInfo))
            return false;
        final Object this$caseNature = this.getCaseNature();
        final Object other$caseNature = other.getCaseNature();
        if (this$caseNature == null ? other$caseNature != null : !this$caseNature.equals(other$caseNature))
            return false;
        final Object this$caseDetail = this.getCaseDetail();
        final Object other$caseDetail = other.getCaseDetail();
        if (this$caseDetail == null ? other$caseDetail != null : !this$caseDetail.equals(other$caseDetail))
            return false;
        // The boolean flag is compared last, with ==, because a primitive needs no null check.
        if (this.isRefresh() != other.isRefresh()) return false;
        // Reaching this line means all 25 String fields and the flag have matched.
        return true;
    }

    /**
     * Returns true for any instance of this class or its subclasses. A subclass that adds state
     * should override this to accept only its own type, so that equals stays symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof BusiInvoiceBaiwangBlackListInfoBO;
    }

    /**
     * The hash folds every field that equals compares, in the same order, so equal records always
     * produce the same hash. Each step multiplies the running value by 59 and then adds the
     * field's hash.
     */
    @Override
    public int hashCode() {
        // The multiplier 59 is odd, so an int overflow wraps the value without losing its low bit.
        // Java defines this overflow, so the result stays deterministic.
        final int PRIME = 59;
        int result = 1;
        final Object $nsrsbh = this.getNsrsbh();
        // A null field adds 43 instead of a hash. With nsrsbh and appkey both null, the value goes
        // from 1 to 1*59+43 = 102, then to 102*59+43 = 6061.
        result = result * PRIME + ($nsrsbh == null ? 43 : $nsrsbh.hashCode());
        final Object $appkey = this.getAppkey();
        result = result * PRIME + ($appkey == null ? 43 : $appkey.hashCode());
        final Object $qymc = this.getQymc();
        result = result * PRIME + ($qymc == null ? 43 : $qymc.hashCode());
        final Object $province = this.getProvince();
        result = result * PRIME + ($province == null ? 43 : $province.hashCode());
        final Object $publicDate = this.getPublicDate();
        result = result * PRIME + ($publicDate == null ? 43 : $publicDate.hashCode());
        final Object $orgDm = this.getOrgDm();
        result = result * PRIME + ($orgDm == null ? 43 : $orgDm.hashCode());
        final Object $legalName = this.getLegalName();
        result = result * PRIME + ($legalName == null ? 43 : $legalName.hashCode());
        final Object $legalSex = this.getLegalSex();
        result = result * PRIME + ($legalSex == null ? 43 : $legalSex.hashCode());
        final Object $legalCardType = this.getLegalCardType();
        result = result * PRIME + ($legalCardType == null ? 43 : $legalCardType.hashCode());
        final Object $legalCardNo = this.getLegalCardNo();
        result = result * PRIME + ($legalCardNo == null ? 43 : $legalCardNo.hashCode());
        final Object $financeName = this.getFinanceName();
        result = result * PRIME + ($financeName == null ? 43 : $financeName.hashCode());
        final Object $financeSex = this.getFinanceSex();
        result = result * PRIME + ($financeSex == null ? 43 : $financeSex.hashCode());
        final Object $financeCardNo = this.getFinanceCardNo();
        result = result * PRIME + ($financeCardNo == null ? 43 : $financeCardNo.hashCode());
        final Object $realName = this.getRealName();
        result = result * PRIME + ($realName == null ? 43 : $realName.hashCode());
        final Object $realSex = this.getRealSex();
        result = result * PRIME + ($realSex == null ? 43 : $realSex.hashCode());
        final Object $realCardType = this.getRealCardType();
        result = result * PRIME + ($realCardType == null ? 43 : $realCardType.hashCode());
        final Object $realCardNo = this.getRealCardNo();
        result = result * PRIME + ($realCardNo == null ? 43 : $realCardNo.hashCode());
        final Object $durLegalName = this.getDurLegalName();
        result = result * PRIME + ($durLegalName == null ? 43 : $durLegalName.hashCode());
        final Object $durLegalSex = this.getDurLegalSex();
        result = result * PRIME + ($durLegalSex == null ? 43 : $durLegalSex.hashCode());
        final Object $durLegalCardType = this.getDurLegalCardType();
        result = result * PRIME + ($durLegalCardType == null ? 43 : $durLegalCardType.hashCode());
        final Object $durLegalCcardNo = this.getDurLegalCcardNo();
        result = result * PRIME + ($durLegalCcardNo == null ? 43 : $durLegalCcardNo.hashCode());
        final Object $regeditAddress = this.getRegeditAddress();
        result = result * PRIME + ($regeditAddress == null ? 43 : $regeditAddress.hashCode());
        final Object $mediumInfo = this.getMediumInfo();
        result = result * PRIME + ($mediumInfo == null ? 43 : $mediumInfo.hashCode());
        final Object $caseNature = this.getCaseNature();
        result = result * PRIME + ($caseNature == null ? 43 : $caseNature.hashCode());
        final Object $caseDetail = this.getCaseDetail();
        result = result * PRIME + ($caseDetail == null ? 43 : $caseDetail.hashCode());
        // The flag adds 79 when true and 97 when false. The two distinct odd values keep records
        // that differ only in this flag apart.
        result = result * PRIME + (this.isRefresh() ? 79 : 97);
        // After 26 multiply-and-add steps the value has usually wrapped past the int range. That
        // is expected, since only consistency with equals matters.
        return result;
    }

    /**
     * The string lists every field, in declared order, as name=value. A null field prints as the
     * text null.
     */
    @Override
    public String toString() {
        // The full set of name, address and certificate-number fields is included, so anything
        // that logs this object writes all of those values out as well.
        return "BusiInvoiceBaiwangBlackListInfoBO(nsrsbh=" + this.getNsrsbh() + ", appkey=" + this.getAppkey() + ", qymc=" + this.getQymc() + ", province=" + this.getProvince() + ", publicDate=" + this.getPublicDate() + ", orgDm=" + this.getOrgDm() + ", legalName=" + this.getLegalName() + ", legalSex=" + this.getLegalSex() + ", legalCardType=" + this.getLegalCardType() + ", legalCardNo=" + this.getLegalCardNo() + ", financeName=" + this.getFinanceName() + ", financeSex=" + this.getFinanceSex() + ", financeCardNo=" + this.getFinanceCardNo() + ", realName=" + this.getRealName() + ", realSex=" + this.getRealSex() + ", realCardType=" + this.getRealCardType() + ", realCardNo=" + this.getRealCardNo() + ", durLegalName=" + this.getDurLegalName() + ", durLegalSex=" + this.getDurLegalSex() + ", durLegalCardType=" + this.getDurLegalCardType() + ", durLegalCcardNo=" + this.getDurLegalCcardNo() + ", regeditAddress=" + this.getRegeditAddress() + ", mediumInfo=" + this.getMediumInfo() + ", caseNature=" + this.getCaseNature() + ", caseDetail=" + this.getCaseDetail() + ", refresh=" + this.isRefresh() + ")";
    }
}
