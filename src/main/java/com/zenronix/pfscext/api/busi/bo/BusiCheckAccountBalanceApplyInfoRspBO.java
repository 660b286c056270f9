/*
 * One row in the paged result of BusiCheckAccountBalanceApplyInfoPageRspBO. It holds a business
 * type, a BigDecimal amount, an apply date, a serviceNo and a description. The class implements
 * Serializable directly and has no base class.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class BusiCheckAccountBalanceApplyInfoRspBO implements Serializable {

    private static final long serialVersionUID = -1855225228733451819L;

    /**
     * 业务类型，具体类型参照手册
     */
    private String businessType;

    /**
     * 变更金额(精确到小数点后两位)
     */
    private BigDecimal amt;

    /**
     * 申请时间(yyyyMMdd)可空
     */
    private Date applyDate;

    /**
     * 服务编码(最大长度:64)，最大64，可空
     */
    private String serviceNo;
    /**
     * 业务描述
     */
    private String businessTypeDesrc;

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    /**
     * The amount keeps the BigDecimal scale it was given. This class neither rounds it nor
     * enforces the two-decimal form.
     */
    public BigDecimal getAmt() {
        return amt;
    }

    public void setAmt(BigDecimal amt) {
        this.amt = amt;
    }

    /**
     * Stored as a java.util.Date. Any yyyyMMdd text form is produced by whatever serializes this
     * object, not here. The getter returns the same Date object that was set.
     */
    public Date getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(Date applyDate) {
        this.applyDate = applyDate;
    }

    public String getServiceNo() {
        return serviceNo;
    }

    public void setServiceNo(String serviceNo) {
        this.serviceNo = serviceNo;
    }

    /**
     * The accessor names keep the spelling Desrc, so the property name is businessTypeDesrc.
     */
    public String getBusinessTypeDesrc() {
        return businessTypeDesrc;
    }

    public void setBusinessTypeDesrc(String businessTypeDesrc) {
        this.businessTypeDesrc = businessTypeDesrc;
    }

    @Override
    public String toString() {
        // A null Date or amount prints as null, and the Date uses Date.toString formatting.
        return "BusiCheckAccountBalanceApplyInfoRspBO{" +
                "businessType='" + businessType + '\'' +
                ", amt=" + amt +
                ", applyDate=" + applyDate +
                ", serviceNo='" + serviceNo + '\'' +
                ", businessTypeDesrc='" + businessTypeDesrc + '\'' +
                '}';
    }
}
