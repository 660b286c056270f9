/*
 * Extends the account-checking result record with extra query and display values: a row offset and
 * page size, an end date, and organisation and account names. Each added field is null until its
 * setter runs. toString prints the added fields first and then appends the parent's own text.
 */
package com.zenronix.pfscext.dao.bo;

import com.zenronix.pfscext.dao.po.AcctCheckingResult;

import java.util.Date;

public class AcctCheckingResultExt extends AcctCheckingResult{

    private Integer rowIndex;

    private Integer pageSize;

    /**
     * 查询结束日期
     */
    private Date endCheckDate;

    /**
     * 归属组织
     */
    private String mainAcctName;

    /**
     * 主体账户所属单位
     */
    private String mainOrg;
    
    /**
     * Name counterpart of mainOrg, but nothing here links the two, so a caller that sets one has
     * to set the other itself.
     */
    private String mainOrgName;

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
     * Returns the stored Date object itself, not a copy, so a caller that changes it also changes
     * this object's end date.
     */
    public Date getEndCheckDate() {
        return endCheckDate;
    }

    public void setEndCheckDate(Date endCheckDate) {
        this.endCheckDate = endCheckDate;
    }

	public String getMainAcctName() {
		return mainAcctName;
	}

	public void setMainAcctName(String mainAcctName) {
		this.mainAcctName = mainAcctName;
	}

	public String getMainOrg() {
		return mainOrg;
	}

	public void setMainOrg(String mainOrg) {
		this.mainOrg = mainOrg;
	}

	public String getMainOrgName() {
		return mainOrgName;
	}

	public void setMainOrgName(String mainOrgName) {
		this.mainOrgName = mainOrgName;
	}

	@Override
	public String toString() {
		return "AcctCheckingResultExt{" +
				"rowIndex=" + rowIndex +
				", pageSize=" + pageSize +
				", endCheckDate=" + endCheckDate +
				", mainAcctName='" + mainAcctName + '\'' +
				", mainOrg='" + mainOrg + '\'' +
				", mainOrgName='" + mainOrgName + '\'' +
				"} " + super.toString();
	}
}
