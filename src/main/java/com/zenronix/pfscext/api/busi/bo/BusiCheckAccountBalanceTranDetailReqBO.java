/*
 * Paged query for fund-account transaction details, filtered by sub-account, businessType,
 * serviceNo and a time window from tranDate to endTranDate. Paging fields come from
 * PfscExtReqPageBaseBO; this class only adds the filter fields, plain accessors and a toString.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.util.Date;

/**
 * @Description 资金账户交易明细查询
 **/
public class BusiCheckAccountBalanceTranDetailReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = 3523798208461105467L;

    // 子账户ID
    private String subAcctNo;

    /**
     * Stored and returned as given; no format or allowed values are checked here.
     */
    private String businessType;

    private String serviceNo;

    // 交易开始时间
    private Date tranDate;

    // 交易结束时间
    private Date endTranDate;

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getServiceNo() {
        return serviceNo;
    }

    public void setServiceNo(String serviceNo) {
        this.serviceNo = serviceNo;
    }

    public Date getTranDate() {
        return tranDate;
    }

    /**
     * Keeps the caller's Date object itself, so changing that object later also changes this
     * request's start time.
     */
    public void setTranDate(Date tranDate) {
        this.tranDate = tranDate;
    }

    public Date getEndTranDate() {
        return endTranDate;
    }

    /**
     * Like the start time, the end time is stored as given; nothing here checks that it is not
     * before tranDate.
     */
    public void setEndTranDate(Date endTranDate) {
        this.endTranDate = endTranDate;
    }

    public String getSubAcctNo() {
        return subAcctNo;
    }

    public void setSubAcctNo(String subAcctNo) {
        this.subAcctNo = subAcctNo;
    }

    @Override
    public String toString() {
        // String filters are printed in single quotes and the two dates through Date.toString,
        // after the base class's own text.
        return super.toString() + "BusiCheckAccountBalanceTranDetailReqBO{" +
                "subAcctNo='" + subAcctNo + '\'' +
                ", businessType='" + businessType + '\'' +
                ", serviceNo='" + serviceNo + '\'' +
                ", tranDate=" + tranDate +
                ", endTranDate=" + endTranDate +
                '}';
    }
}
