/*
 * Extends the account transaction record with query bounds and joined descriptive values: paging
 * numbers, an end transaction date, a maximum amount, and project, organisation, account and bank
 * details. The class adds no logic beyond storing and returning each value. A bound such as
 * maxTranAmt is only carried here, and whatever code reads it decides how it applies. toString
 * lists the added fields and then appends the parent's own text.
 */
package com.zenronix.pfscext.dao.bo;

import com.zenronix.pfscext.dao.po.AcctTranInfo;

import java.math.BigDecimal;
import java.util.Date;

public class AcctTranInfoExt extends AcctTranInfo {

    /**
     * Fixed version number for Java serialization. While it stays unchanged, instances serialized
     * earlier can still be read after compatible field changes.
     */
    private static final long serialVersionUID = -7689188545158573642L;

    /**
     * Every extra field is a boxed type, so null means the value was never set. Unboxing one
     * directly into an int or long throws a NullPointerException.
     */
    private Integer     rowIndex;
    private Integer     pageSize;
    private Date        endTranDate;
    private BigDecimal  maxTranAmt;
    private Long        projectId;
    private Integer     serviceType;
    private String      subAcctName;
    private String      mainAcctNo;
    private String      mainAcctName;
    private Long        superiorOrgId;
    //账户来源
    private String      source;

    /*
      开户行
     */
    private String      openBank;

    public Integer getRowIndex() {
        return rowIndex;
    }

    public void setRowIndex(Integer rowIndex) {
        this.rowIndex = rowIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Returns the same Date instance that was set, not a copy, so changing it from outside changes
     * this object.
     */
    public Date getEndTranDate() {
        return endTranDate;
    }

    public void setEndTranDate(Date endTranDate) {
        this.endTranDate = endTranDate;
    }

    /**
     * Returns the BigDecimal exactly as stored. It is null until a value is set, and nothing here
     * compares it against any transaction amount.
     */
    public BigDecimal getMaxTranAmt() {
        return maxTranAmt;
    }

    public void setMaxTranAmt(BigDecimal maxTranAmt) {
        this.maxTranAmt = maxTranAmt;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    public String getMainAcctNo() {
        return mainAcctNo;
    }

    public void setMainAcctNo(String mainAcctNo) {
        this.mainAcctNo = mainAcctNo;
    }

    public String getMainAcctName() {
        return mainAcctName;
    }

    public void setMainAcctName(String mainAcctName) {
        this.mainAcctName = mainAcctName;
    }

    public Long getSuperiorOrgId() {
        return superiorOrgId;
    }

    public void setSuperiorOrgId(Long superiorOrgId) {
        this.superiorOrgId = superiorOrgId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getOpenBank() {
        return openBank;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public String getSubAcctName() {
        return subAcctName;
    }

    public void setSubAcctName(String subAcctName) {
        this.subAcctName = subAcctName;
    }

    /**
     * String values are wrapped in single quotes and other values are printed bare. A null field
     * prints as the word null, for example source='null'.
     */
    @Override
    public String toString() {
        return "AcctTranInfoExt{" +
                "rowIndex=" + rowIndex +
                ", pageSize=" + pageSize +
                ", endTranDate=" + endTranDate +
                ", maxTranAmt=" + maxTranAmt +
                ", projectId=" + projectId +
                ", serviceType=" + serviceType +
                ", subAcctName='" + subAcctName + '\'' +
                ", mainAcctNo='" + mainAcctNo + '\'' +
                ", mainAcctName='" + mainAcctName + '\'' +
                ", superiorOrgId=" + superiorOrgId +
                ", source='" + source + '\'' +
                ", openBank='" + openBank + '\'' +
                "} " + super.toString();
    }
}
