/*
 * Carries one sub-account as returned by a sub-account query: its numbers, bank, currency,
 * organisation and project links, business type, overdraft figures, balance, audit stamps and
 * flags. Many codes come paired with a Descr string, such as status with statusDescr and
 * serviceType with serviceTypeDescr, and the two halves are set independently, so nothing here
 * keeps them in step. Getters and setters only move references in and out, with no defaults,
 * validation or arithmetic between the amount fields. The toString output names every field and
 * then nests the superclass string.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 子账户信息查询出参类
 */
public class BusiSubAccountInfoRspBO extends PfscExtRspBaseBO {
    /**
     * Java serialization checks this id on read, so it must stay unchanged while instances
     * serialized before a field change still need to load.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 主账户编号
     */
    private String mainAcctNo;
    /**
     * 开户行
     */
    private String openBank;
    /**
     * 上级机构信息
     */
    private Long superiorOrgId;

    /**
     * 上级机构名称
     */
    private String superiorOrgName;
    /**
     * 子账户编号
     */
    private String subAcctNo;
    /**
     * 子账户名称
     */
    private String subAcctName;

    /**
     * 币种
     */
    private String ccy;

    /**
     * 状态
     */
    private String status;

    /**
     * 状态描述
     */
    private String statusDescr;
    /**
     * 归属项目 id
     */
    private Long projectId;

    /**
     * 归属项目描述
     */
    private String projectDescr;
    /**
     * 归属机构编号
     */
    private Long acctOrgId;

    /**
     * 归属机构名称
     */
    private String acctOrgName;

    /**
     * 来源信息
     */
    private String source;

    /**
     * 来源信息描述
     */
    private String sourceDescr;
    /**
     * 业务类型, 1 = 销售 2 = 采购 3 = 服务
     */
    private Integer serviceType;
    /**
     * 业务类型描述,1 = 销售 2 = 采购 3 = 服务
     */
    private String serviceTypeDescr;

    /**
     * 总透支额度
     */
    private BigDecimal overdraft;

    /**
     * 已用透支额度
     */
    private BigDecimal usedOverdraft;

    /**
     * 可用余额
     */
    private BigDecimal balance;

    /**
     * 创建时间
     */
    private Date createDate;
    /**
     * 更新时间
     */
    private Date updateDate;
    /**
     * 创建人id
     */
    private Long createUser;
    /**
     * 更新人id
     */
    private Long updateUser;
    /**
     * 创建人机构id
     */
    private Long createOrgId;
    /**
     * 更新人机构Id
     */
    private Long updateOrgId;
    /**
     *账户公司类型：1-总公司，2-分公司，3-子公司
     */
    private Integer acctCompanyType;
    /**
     * 账户公司类型描述
     */
    private String acctCompanyTypeDescr;

    /**
     * Free text field with plain accessors; no other member of this class reads or writes it.
     */
    private String responDesc;

    /**
     * Integer flag kept beside virtualStr; the two are separate fields set independently, so a
     * caller filling one must fill the other itself if both are shown.
     */
    private Integer virtual;

    /**
     * Description text for a service department; this class holds no matching id field, unlike the
     * request class, which carries serviceDepartId.
     */
    private String serviceDepartDescr;
	/**
	 * Text form that sits beside the numeric virtual field; nothing in this class derives it from
	 * that field.
	 */
	private String virtualStr;
    public Integer getVirtual() {
        return virtual;
    }

    public void setVirtual(Integer virtual) {
        this.virtual = virtual;
    }

    public String getResponDesc() {
        return responDesc;
    }

    public void setResponDesc(String responDesc) {
        this.responDesc = responDesc;
    }

    public String getMainAcctNo() {
        return mainAcctNo;
    }

    public void setMainAcctNo(String mainAcctNo) {
        this.mainAcctNo = mainAcctNo;
    }

    public String getOpenBank() {
        return openBank;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public String getSubAcctNo() {
        return subAcctNo;
    }

    public void setSubAcctNo(String subAcctNo) {
        this.subAcctNo = subAcctNo;
    }

    public String getCcy() {
        return ccy;
    }

    public void setCcy(String ccy) {
        this.ccy = ccy;
    }

    public String getSubAcctName() {
        return subAcctName;
    }

    public void setSubAcctName(String subAcctName) {
        this.subAcctName = subAcctName;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public Long getAcctOrgId() {
        return acctOrgId;
    }

    public void setAcctOrgId(Long acctOrgId) {
        this.acctOrgId = acctOrgId;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * Total overdraft, used overdraft and balance are three independent values; usedOverdraft is
     * not capped by overdraft, and balance is not recomputed from either when one is set.
     */
    public BigDecimal getOverdraft() {
        return overdraft;
    }

    public void setOverdraft(BigDecimal overdraft) {
        this.overdraft = overdraft;
    }

    /**
     * Status is a String code here while statusDescr holds its text; no method links them, so a
     * caller setting one has to set the other as well.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public BigDecimal getUsedOverdraft() {
        return usedOverdraft;
    }

    public void setUsedOverdraft(BigDecimal usedOverdraft) {
        this.usedOverdraft = usedOverdraft;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public String getStatusDescr() {
        return statusDescr;
    }

    public void setStatusDescr(String statusDescr) {
        this.statusDescr = statusDescr;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSourceDescr() {
        return sourceDescr;
    }

    public void setSourceDescr(String sourceDescr) {
        this.sourceDescr = sourceDescr;
    }

    public Long getSuperiorOrgId() {
        return superiorOrgId;
    }

    public void setSuperiorOrgId(Long superiorOrgId) {
        this.superiorOrgId = superiorOrgId;
    }

    public String getSuperiorOrgName() {
        return superiorOrgName;
    }

    public void setSuperiorOrgName(String superiorOrgName) {
        this.superiorOrgName = superiorOrgName;
    }

    public String getAcctOrgName() {
        return acctOrgName;
    }

    public void setAcctOrgName(String acctOrgName) {
        this.acctOrgName = acctOrgName;
    }

    public String getServiceTypeDescr() {
        return serviceTypeDescr;
    }

    public void setServiceTypeDescr(String serviceTypeDescr) {
        this.serviceTypeDescr = serviceTypeDescr;
    }

    /**
     * Returns the stored Date itself, so a caller that mutates it changes this object's value too;
     * the same holds for updateDate.
     */
    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Keeps the caller's Date reference rather than a copy, so later changes to that Date show
     * through here.
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * Audit user and organisation ids are plain Longs with no link to each other; any of them may
     * be null.
     */
    public Long getCreateUser() {
        return createUser;
    }

    public void setCreateUser(Long createUser) {
        this.createUser = createUser;
    }

    public Long getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(Long updateUser) {
        this.updateUser = updateUser;
    }

    public Long getCreateOrgId() {
        return createOrgId;
    }

    public void setCreateOrgId(Long createOrgId) {
        this.createOrgId = createOrgId;
    }

    public Long getUpdateOrgId() {
        return updateOrgId;
    }

    public void setUpdateOrgId(Long updateOrgId) {
        this.updateOrgId = updateOrgId;
    }

    /**
     * The company-type code 1, 2 or 3 listed on the field is not checked; acctCompanyTypeDescr is
     * filled separately.
     */
    public Integer getAcctCompanyType() {
        return acctCompanyType;
    }

    public void setAcctCompanyType(Integer acctCompanyType) {
        this.acctCompanyType = acctCompanyType;
    }

    public String getAcctCompanyTypeDescr() {
        return acctCompanyTypeDescr;
    }

    public void setAcctCompanyTypeDescr(String acctCompanyTypeDescr) {
        this.acctCompanyTypeDescr = acctCompanyTypeDescr;
    }

    public String getProjectDescr() {
        return projectDescr;
    }

    public void setProjectDescr(String projectDescr) {
        this.projectDescr = projectDescr;
    }

    public String getServiceDepartDescr() {
        return serviceDepartDescr;
    }

    public void setServiceDepartDescr(String serviceDepartDescr) {
        this.serviceDepartDescr = serviceDepartDescr;
    }

    public String getVirtualStr() {
        return virtualStr;
    }

    public void setVirtualStr(String virtualStr) {
        this.virtualStr = virtualStr;
    }

    /**
     * Prints every field of this class in declaration order except serialVersionUID, then appends
     * the superclass string under the label toString(), so the output nests the base fields at the
     * end.
     */
    @Override
    public String toString() {
        return "BusiSubAccountInfoRspBO [mainAcctNo=" + mainAcctNo + ", openBank=" + openBank + ", superiorOrgId=" + superiorOrgId
                + ", superiorOrgName=" + superiorOrgName + ", subAcctNo=" + subAcctNo + ", subAcctName=" + subAcctName
                + ", ccy=" + ccy + ", status=" + status + ", statusDescr=" + statusDescr + ", projectId=" + projectId
                + ", projectDescr=" + projectDescr + ", acctOrgId=" + acctOrgId + ", acctOrgName=" + acctOrgName
                + ", source=" + source + ", sourceDescr=" + sourceDescr + ", serviceType=" + serviceType
                + ", serviceTypeDescr=" + serviceTypeDescr + ", overdraft=" + overdraft + ", usedOverdraft=" + usedOverdraft
                + ", balance=" + balance + ", createDate=" + createDate + ", updateDate=" + updateDate + ", createUser=" + createUser
                + ", updateUser=" + updateUser + ", createOrgId=" + createOrgId + ", updateOrgId=" + updateOrgId
                + ", acctCompanyType=" + acctCompanyType + ", acctCompanyTypeDescr=" + acctCompanyTypeDescr + ", responDesc="
                + responDesc + ", virtual=" + virtual + ", serviceDepartDescr=" + serviceDepartDescr
                + ", virtualStr=" + virtualStr + ", toString()=" + super.toString() + "]";
    }
}
