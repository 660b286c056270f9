/*
 * Collects the filters of a sub-account query: account numbers and name, currency, status, owning
 * project and organisation, business type, overdraft, superior organisation, source, channel type,
 * company type, operating unit and service department. It extends the paged request base, so
 * inherited fields travel with these. Every field is a nullable wrapper or a String, and each
 * accessor only reads or writes its own field, so no default or cross-field rule is applied in
 * this class.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.math.BigDecimal;

/**
 * 子账户信息查询入参类
 */
public class BusiSubAccountInfoReqBO extends PfscExtReqPageBaseBO {
    /**
     * Java serialization compares this id when reading a stream; changing it makes instances
     * serialized before the change unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主账户编号
     */
    private String mainAcctNo;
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
     * 归属项目 id
     */
    private Long projectId;

    /**
     * 归属机构编号
     */
    private Long acctOrgId;
    /**
     * 业务类型, 1 = 销售 2 = 采购 3 = 服务
     */
    private Integer serviceType;
    /**
     * 透支额度
     */
    private BigDecimal overdraft;

    /**
     * 查询条件，子账户所属机构的上级机构
     */
    private Long superiorOrgId;

    /**
     * 确认接入渠道
     */
    private String source;

    /**
     * 查询条件,渠道类型
     */
    private Integer channelType;

    /**
     * 查询条件,账户公司类型：1-总公司，2-分公司，3-子公司
     */
    private Integer acctCompanyType;

    /**
     * 账户运营单位
     */
    private Long operUnitNo;

    /**
     * 服务含部
     */
    private Long serviceDepartId;


    public String getMainAcctNo() {
        return mainAcctNo;
    }

    public void setMainAcctNo(String mainAcctNo) {
        this.mainAcctNo = mainAcctNo;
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

    /**
     * Stores the business-type code unchecked, so values outside the 1, 2 and 3 listed on the
     * field are accepted here.
     */
    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    public BigDecimal getOverdraft() {
        return overdraft;
    }

    /**
     * Overdraft is a BigDecimal kept by reference; no scale or sign rule is enforced when it is
     * set.
     */
    public void setOverdraft(BigDecimal overdraft) {
        this.overdraft = overdraft;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Long getSuperiorOrgId() {
        return superiorOrgId;
    }

    /**
     * The superior organisation id is a separate filter from the account's own organisation id set
     * through setAcctOrgId; the two are independent fields and can both be filled at once.
     */
    public void setSuperiorOrgId(Long superiorOrgId) {
        this.superiorOrgId = superiorOrgId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Integer getChannelType() {
        return channelType;
    }

    public void setChannelType(Integer channelType) {
        this.channelType = channelType;
    }

    public Integer getAcctCompanyType() {
        return acctCompanyType;
    }

    /**
     * Company type is stored as given; the 1, 2 and 3 codes listed on the field are not enforced
     * here.
     */
    public void setAcctCompanyType(Integer acctCompanyType) {
        this.acctCompanyType = acctCompanyType;
    }

    public Long getOperUnitNo() {
        return operUnitNo;
    }

    public void setOperUnitNo(Long operUnitNo) {
        this.operUnitNo = operUnitNo;
    }

    public Long getServiceDepartId() {
        return serviceDepartId;
    }

    public void setServiceDepartId(Long serviceDepartId) {
        this.serviceDepartId = serviceDepartId;
    }

    /**
     * Lists the fields in a fixed order that differs from the accessor order, and leaves out the
     * inherited base fields because super.toString() is not called.
     */
    @Override
    public String toString() {
        return "BusiSubAccountInfoReqBO [mainAcctNo=" + mainAcctNo
                + ", subAcctNo=" + subAcctNo +", subAcctName=" + subAcctName
                + ", ccy=" + ccy + ", status=" + status + ", projectId=" + projectId
                + ", acctOrgId=" + acctOrgId + ", serviceType=" + serviceType + ", overdraft=" + overdraft
                + ", superiorOrgId=" + superiorOrgId + ", source=" + source + ", channelType=" + channelType
                + ", acctCompanyType=" + acctCompanyType + ", operUnitNo=" + operUnitNo
                + ", serviceDepartId=" + serviceDepartId
                + "]";
    }
}
