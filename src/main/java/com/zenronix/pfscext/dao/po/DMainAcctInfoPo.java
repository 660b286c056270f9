/*
 * Holds a main account's number, name, opening bank, orgId and source as a serializable bean whose
 * accessors store and return values without trimming or validation.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;

public class DMainAcctInfoPo implements Serializable {
    /**
     * Pins the serialization version; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = -1197520912947181277L;
    private String mainAcctNo;
    private String mainAcctName;
    private String openBank;
    private Long orgId;
    private String source;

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

    @Override
    public String toString() {
        // Quotes the four string fields and leaves orgId unquoted, so a null string prints as
        // 'null' and a null orgId prints as null.
        return "DMainAcctInfoPo{" + "mainAcctNo='" + mainAcctNo + '\'' + ", mainAcctName='" + mainAcctName + '\''
                + ", openBank='" + openBank + '\'' + ", orgId=" + orgId + ", source='" + source + '\'' + '}';
    }
}
