/*
 * One transaction row in the paged result of BusiCheckAccountBalanceTranDetailPageRspBO. Each row
 * holds a tranDate, separate BigDecimal add and subtract amounts, a businessType, a serviceNo and
 * a description. The class implements Serializable directly and has no base class. Both amounts
 * are independent fields, and nothing here requires that only one of them be set.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class BusiCheckAccountBalanceTranDetailRspBO implements Serializable {

    private static final long serialVersionUID = 7564966615446285843L;
    /**
     * 交易日期
     */
    private Date tranDate;

    /**
     * 加项金额
     */
    private BigDecimal addItemAmt;

    /**
     * 扣项金额
     */
    private BigDecimal subtractItemAmt;

    /**
     * 业务类型，具体类型参照手册
     */
    private String businessType;

    /**
     * 服务编码(最大长度:64)，最大64，可空
     */
    private String serviceNo;

    /**
     * 业务描述
     */
    private String businessTypeDescr;

    /**
     * Returns the stored Date object itself, so a caller who changes it also changes this row.
     */
    public Date getTranDate() {
        return tranDate;
    }

    public void setTranDate(Date tranDate) {
        this.tranDate = tranDate;
    }


    /**
     * Null means no value was set, which is not the same as zero. Code that sums rows has to
     * handle null before calling BigDecimal.add.
     */
    public BigDecimal getAddItemAmt() {
        return addItemAmt;
    }

    public void setAddItemAmt(BigDecimal addItemAmt) {
        this.addItemAmt = addItemAmt;
    }

    /**
     * Same null rule as addItemAmt. The value is stored as given, and its sign is not checked.
     */
    public BigDecimal getSubtractItemAmt() {
        return subtractItemAmt;
    }

    public void setSubtractItemAmt(BigDecimal subtractItemAmt) {
        this.subtractItemAmt = subtractItemAmt;
    }

    /**
     * A free string, not checked against any list of types.
     */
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
     * The spelling here is Descr, which differs from the businessTypeDesrc property in
     * BusiCheckAccountBalanceApplyInfoRspBO. Code that copies between the two classes by name will
     * not match this field.
     */
    public String getBusinessTypeDescr() {
        return businessTypeDescr;
    }

    public void setBusinessTypeDescr(String businessTypeDescr) {
        this.businessTypeDescr = businessTypeDescr;
    }

    @Override
    public String toString() {
        // Prints all six fields without a base prefix. A null value prints as null, and a Date
        // uses Date.toString formatting.
        return "BusiCheckAccountBalanceTranDetailRspBO{" +
                "tranDate=" + tranDate +
                ", addItemAmt=" + addItemAmt +
                ", subtractItemAmt=" + subtractItemAmt +
                ", businessType='" + businessType + '\'' +
                ", serviceNo='" + serviceNo + '\'' +
                ", businessTypeDescr='" + businessTypeDescr + '\'' +
                '}';
    }
}
