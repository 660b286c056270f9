/*
 * Paged query parameters for account reconciliation. The class inherits paging from its base and
 * adds a date string, an account type, a start and end creation time, and an integer bill type.
 * Every field is a plain stored value with no checks, so any of them may be null, and the class
 * does not reconcile the date string with the Date range.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.util.Date;

/**
 * 账户对账查询参数BO
 */
public class BusiAccountCheckingReqBO extends PfscExtReqPageBaseBO {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -8291733925067183016L;

    /**
     * 对账日期：YYYYMMDD
     */
    private String yyyyMMddAcDate;

    /**
     * 账户类型
     */
    private String actType;

    /**
     * 开始账单创建时间
     */
    private Date acDate;
    
    /**
     * 结束账单创建时间
     */
    private Date endAcDate;

    /**
     * 账单类型
     */
    private Integer dataType;

    /**
     * @return yyyyMMddAcDate
     */
    public String getYyyyMMddAcDate() {
        return yyyyMMddAcDate;
    }

    /**
     * @param yyyyMMddAcDate
     */
    public void setYyyyMMddAcDate(String yyyyMMddAcDate) {
        // The value is stored with no format check, so a malformed string reaches whatever reads
        // it.
        this.yyyyMMddAcDate = yyyyMMddAcDate;
    }

    /**
     * @return actType
     */
    public String getActType() {
        return actType;
    }

    /**
     * @param actType
     */
    public void setActType(String actType) {
        this.actType = actType;
    }

    /**
     * @return acDate
     */
    public Date getAcDate() {
        return acDate;
    }

    /**
     * @param acDate
     */
    public void setAcDate(Date acDate) {
        // The Date reference itself is stored, so later changes the caller makes to that Date
        // object also change this request.
        this.acDate = acDate;
    }

    /**
     * @return dataType
     */
    public Integer getDataType() {
        return dataType;
    }

    /**
     * @param dataType
     */
    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }


    public Date getEndAcDate() {
		return endAcDate;
	}

	/**
	 * Pairs with acDate to bound a time range, but nothing here checks that it comes after acDate,
	 * and either end may be left null.
	 */
	public void setEndAcDate(Date endAcDate) {
		this.endAcDate = endAcDate;
	}

	/**
     * toString
     *
     * @return String
     */
    @Override
    public String toString() {
        // Does not call the base class's toString, so the inherited paging fields are left out of
        // the printed text.
        return "BusiAccountCheckingReqBO [yyyyMMddAcDate=" + yyyyMMddAcDate + ", actType=" + actType + ", acDate=" + acDate + ", endAcDate=" + endAcDate + ", dataType="
                + dataType + "]";
    }
}
