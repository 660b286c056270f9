/*
 * Request that holds two strings, a version number and a temp-table flag, over the base request
 * fields. Neither string is checked for format.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

/**
 *@description 查询是否存在临时表
 */
public class ReconcilitionHisListRepBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 9217360868534822955L;

    private String versionNo;
    /**
     * isTempTable is a String rather than a boolean, so any text is accepted and comparisons must
     * be made on the string.
     */
    private String isTempTable;
    @Override
    public String toString() {
        return "EntryInvoiceInfoRepBO [versionNo=" + versionNo+",isTempTable"+ isTempTable + "]";
    }
    public String getVersionNo() {
        return versionNo;
    }
    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }
    public String getIsTempTable() {
        return isTempTable;
    }
    public void setIsTempTable(String isTempTable) {
        this.isTempTable = isTempTable;
    }
}
