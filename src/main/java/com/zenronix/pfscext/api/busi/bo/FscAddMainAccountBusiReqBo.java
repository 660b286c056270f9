/*
 * Serializable request to add a main account, carrying the account number, account name, opening
 * bank, supplier org id and source. It holds only plain properties and performs no checks, so
 * every field may be null.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;

/**
 * 添加主账户
 */
public class FscAddMainAccountBusiReqBo implements Serializable {

    private static final long serialVersionUID = -5541602880686361332L;
    /**
     * 主账户号
     */
    private String mainAcctNo;
    /**
     * 主账户名
     */
    private String mainAcctName;
    /**
     * 开户行
     */
    private String openBank;
    /**
     * 供应商id
     */
    private Long orgId;
    /**
     * 来源
     */
    private String source;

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

    public String getOpenBank() {
        return openBank;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes but orgId is not. An unset account number
        // therefore prints as mainAcctNo='null', while an unset orgId prints as orgId=null.
        return "FscAddMainAccountBusiReqBo{" +
                "mainAcctNo='" + mainAcctNo + '\'' +
                ", mainAcctName='" + mainAcctName + '\'' +
                ", openBank='" + openBank + '\'' +
                ", orgId=" + orgId +
                ", source='" + source + '\'' +
                '}';
    }
}
