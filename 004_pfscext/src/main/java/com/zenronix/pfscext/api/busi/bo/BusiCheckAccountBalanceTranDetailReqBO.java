/*
 * Paged query request for a sub-account. It filters by businessType, serviceNo, subAcctNo and a
 * tranDate to endTranDate span. Paging fields come from PfscExtReqPageBaseBO. The class does not
 * check that the start date comes before the end date.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.util.Date;

/**
 * 二级账 余额核对调整详情 查询 请求参数
 */
public class BusiCheckAccountBalanceTranDetailReqBO  extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = 3523798208461105467L;
    /**
     * 业务类型，具体类型参照手册
     */
    private String businessType;

    /**
     * 服务编码(最大长度:64)，最大64，可空
     */
    private String serviceNo;

    /**
     * 申请时间 查询条件的开始时间
     */
    private Date tranDate;

    /**
     * 申请时间 查询条件的结束时间
     */
    private Date endTranDate;

    /**
     * 二级账号
     */
    private String subAcctNo;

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

    /**
     * Returns the stored Date object itself, not a copy, so a caller who changes it also changes
     * this request.
     */
    public Date getTranDate() {
        return tranDate;
    }

    public void setTranDate(Date tranDate) {
        this.tranDate = tranDate;
    }

    /**
     * Same as getTranDate: the returned Date is the very object held by this request.
     */
    public Date getEndTranDate() {
        return endTranDate;
    }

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
        // Prints the base text first, then subAcctNo, which appears ahead of the other fields even
        // though it is declared last.
        return super.toString() +
                "BusiCheckAccountBalanceTranDetailReqBO{" +
                "subAcctNo='" + subAcctNo + '\'' +
                ", businessType='" + businessType + '\'' +
                ", serviceNo='" + serviceNo + '\'' +
                ", tranDate=" + tranDate +
                ", endTranDate=" + endTranDate +
                '}';
    }
}
