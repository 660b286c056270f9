/*
 * Response holding one company's main settlement account: the company id, a bank code with its
 * display name, the account number, the holder name and the opening bank. All six fields are
 * private values behind hand-written getters and setters that neither validate nor default them,
 * so any may be null.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 获取主账户 RspBO
 */
public class BusiLoadMainAcctRspBO extends PfscExtRspBaseBO {
    /**
     * The explicit serialization version keeps serialized instances compatible across recompiles
     * while the field set is unchanged.
     */
    private static final long serialVersionUID = 6723538315519120245L;
    /**
     * 企业id
     */
    private Long companyId;
    /**
     * 银行编码
     */
    private String source;
    /**
     * 银行编码名称
     */
    private String sourceDescr;
    /**
     * 主账户账号
     */
    private String mainAcctNo;
    /**
     * 主账户户名
     */
    private String mainAcctName;
    /**
     * 开户行
     */
    private String openBank;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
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

    public String getOpenBank() {
        return openBank;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public String getSourceDescr() {
        return sourceDescr;
    }

    public void setSourceDescr(String sourceDescr) {
        this.sourceDescr = sourceDescr;
    }

    @Override
    public String toString() {
        // Fields print in declaration order. The literal ", toString()=" is followed directly by
        // "]", so output ends like "openBank=X, toString()=]".
        return "BusiLoadMainAcctRspBO [companyId=" + companyId +
            ", source=" + source + ", sourceDescr=" + sourceDescr +
            ", mainAcctNo=" + mainAcctNo + ", mainAcctName=" + mainAcctName +
            ", openBank=" + openBank + ", toString()="
            + "]";
    }


}
