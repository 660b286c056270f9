/*
 * Paged response whose rows are BusiCheckAccountBalanceApplyInfoRspBO items; the row list and
 * paging data come from PfscExtRspPageBaseBO. It adds summary fields for the whole result: the
 * sub-account name, a BigDecimal total and a purchase unit name. Nothing here computes the total
 * from the rows. The caller sets it independently of the rows.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import java.math.BigDecimal;

/**
 * 二级账余额核对调整详情
 */
public class BusiCheckAccountBalanceApplyInfoPageRspBO extends PfscExtRspPageBaseBO<BusiCheckAccountBalanceApplyInfoRspBO> {

    private static final long serialVersionUID = -6991514179179592195L;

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
     * Returns whatever total was set; the class does not check it against the sum of the rows.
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
        // text, which the superclass builds from the paging data.
        return "BusiCheckAccountBalanceApplyInfoPageRspBO{" +
                "subAcctName='" + subAcctName + '\'' +
                ", checkBalanceAmtSum=" + checkBalanceAmtSum +
                ", purchaseUnitName='" + purchaseUnitName + '\'' +
                "}, toString()=" + super.toString();
    }
}
