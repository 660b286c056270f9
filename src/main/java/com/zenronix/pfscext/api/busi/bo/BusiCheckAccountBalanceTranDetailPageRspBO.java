/*
 * Paged response whose rows are BusiCheckAccountBalanceTranDetailRspBO items; the paging data and
 * row list come from PfscExtRspPageBaseBO. It adds a sub-account name, a BigDecimal adjustment
 * total and a purchase unit name that describe the whole result. The caller fills these in;
 * nothing here computes them from the rows.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import java.math.BigDecimal;

/**
 * 二级账余额核对调整详情
 */
public class BusiCheckAccountBalanceTranDetailPageRspBO extends PfscExtRspPageBaseBO<BusiCheckAccountBalanceTranDetailRspBO> {

    private static final long serialVersionUID = 6792440798616296263L;

    /**
     * 二级账名称
     */
    private String subAcctName;

    /**
     * 余额调整总额
     */
    private BigDecimal checkBalanceAmtSum;

    /**
     * 采购单位名称
     */
    private String purchaseUnitName;

    public String getSubAcctName() {
        return subAcctName;
    }

    public void setSubAcctName(String subAcctName) {
        this.subAcctName = subAcctName;
    }

    /**
     * This value is not derived from the rows, so it is only as accurate as what was set.
     */
    public BigDecimal getCheckBalanceAmtSum() {
        return checkBalanceAmtSum;
    }

    public void setCheckBalanceAmtSum(BigDecimal checkBalanceAmtSum) {
        this.checkBalanceAmtSum = checkBalanceAmtSum;
    }

    public String getPurchaseUnitName() {
        return purchaseUnitName;
    }

    public void setPurchaseUnitName(String purchaseUnitName) {
        this.purchaseUnitName = purchaseUnitName;
    }

    @Override
    public String toString() {
        // This class's fields come first, then the literal label toString()= followed by the base
        // text.
        return "BusiCheckAccountBalanceTranDetailPageRspBO{" +
                "subAcctName='" + subAcctName + '\'' +
                ", checkBalanceAmtSum=" + checkBalanceAmtSum +
                ", purchaseUnitName='" + purchaseUnitName + '\'' +
                "}, toString()=" + super.toString();
    }
}
