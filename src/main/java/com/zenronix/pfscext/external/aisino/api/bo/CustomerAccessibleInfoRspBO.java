/*
 * Carries the result of a customer lookup: a response code and description plus the enterprise's
 * name, credit code and its type, registration state, authentication time and core-enterprise flag
 * with key. It is a plain mutable bean with one getter and setter per field. Lombok generates
 * equals, hashCode and toString over all nine fields, so two instances are equal only when every
 * field matches, including the Date.
 */
package com.zenronix.pfscext.external.aisino.api.bo;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Generated equality compares corpAuthDate with Date.equals, that is, by millisecond instant. A
 * null field is equal only to null.
 */
@EqualsAndHashCode
@ToString
public class CustomerAccessibleInfoRspBO implements Serializable {
    /**
     * 返回码
     */
    private String respCode;
    /**
     * 返回信息
     */
    private String respDesc;
    /**
     * 企业名称
     */
    private String corpName;
    /**
     * 企业信用代码类型
     */
    private String corpIdType;
    /**
     * 企业信用代码
     */
    private String corpIdCode;
    /**
     * 企业注册状态
     */
    private String corpRegState;
    /**
     * 认证时间
     */
    private Date corpAuthDate;
    /**
     * 是否是核心企业
     */
    private String isCorpCore;
    /**
     * 核心企业pk
     */
    private String pkCore;

    public String getRespCode() {
        return respCode;
    }

    public String getRespDesc() {
        return respDesc;
    }

    public String getCorpName() {
        return corpName;
    }

    public String getCorpIdType() {
        return corpIdType;
    }

    public String getCorpIdCode() {
        return corpIdCode;
    }

    public String getCorpRegState() {
        return corpRegState;
    }

    public Date getCorpAuthDate() {
        return corpAuthDate;
    }

    /**
     * The core-enterprise flag is kept as a String, so whatever value the caller set, including
     * null, comes back unchanged rather than being interpreted.
     */
    public String getIsCorpCore() {
        return isCorpCore;
    }

    public String getPkCore() {
        return pkCore;
    }

    public void setRespCode(final String respCode) {
        this.respCode = respCode;
    }

    public void setRespDesc(final String respDesc) {
        this.respDesc = respDesc;
    }

    public void setCorpName(final String corpName) {
        this.corpName = corpName;
    }

    public void setCorpIdType(final String corpIdType) {
        this.corpIdType = corpIdType;
    }

    public void setCorpIdCode(final String corpIdCode) {
        this.corpIdCode = corpIdCode;
    }

    public void setCorpRegState(final String corpRegState) {
        this.corpRegState = corpRegState;
    }

    public void setCorpAuthDate(final Date corpAuthDate) {
        this.corpAuthDate = corpAuthDate;
    }

    public void setIsCorpCore(final String isCorpCore) {
        this.isCorpCore = isCorpCore;
    }

    public void setPkCore(final String pkCore) {
        this.pkCore = pkCore;
    }
}
