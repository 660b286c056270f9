/*
 * Response object holding totals for one sub-account: an add-item total, a deduction total and a
 * balance adjustment total, along with the account number and name. It extends PfscExtRspBaseBO.
 * All three BigDecimal totals are set independently, and none is derived from another.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.math.BigDecimal;

/**
 * 专项资金账户 余额管理 返回业务实体实体
 */
public class BusiCheckAccountBalanceManageRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -7924930520372885524L;

    /**
     * 二级账号
     */
    private String subAcctNo;

    /**
     * 二级账名称
     */
    private String subAcctName;

    /**
     * 加项金额
     */
    private BigDecimal addItemAmtSum;

    /**
     * 扣项金额
     */
    private BigDecimal invoiceAmtSum;

    /**
     * 余额调整
     */
    private BigDecimal checkBalanceAmtSum;

    /**
     * Returns the sub-account number the caller set; it is null if the setter was never called.
     */
    public String getSubAcctNo() {
        return subAcctNo;
    }

    public void setSubAcctNo(String subAcctNo) {
        this.subAcctNo = subAcctNo;
    }

    public String getSubAcctName() {
        return subAcctName;
    }

    public void setSubAcctName(String subAcctName) {
        this.subAcctName = subAcctName;
    }

    /**
     * Holds the add-item total.
     */
    public BigDecimal getAddItemAmtSum() {
        return addItemAmtSum;
    }

    public void setAddItemAmtSum(BigDecimal addItemAmtSum) {
        this.addItemAmtSum = addItemAmtSum;
    }

    /**
     * The deduction total is exposed under the name invoiceAmtSum. Renaming it would change the
     * property name that callers and any name-based mapping depend on.
     */
    public BigDecimal getInvoiceAmtSum() {
        return invoiceAmtSum;
    }

    public void setInvoiceAmtSum(BigDecimal invoiceAmtSum) {
        this.invoiceAmtSum = invoiceAmtSum;
    }

    /**
     * Holds the balance adjustment total. The class does not check it against the add and
     * deduction totals.
     */
    public BigDecimal getCheckBalanceAmtSum() {
        return checkBalanceAmtSum;
    }

    public void setCheckBalanceAmtSum(BigDecimal checkBalanceAmtSum) {
        this.checkBalanceAmtSum = checkBalanceAmtSum;
    }

    @Override
    public String toString() {
        // Prints only the five fields declared here; the inherited base fields are not included.
        return "BusiCheckAccountBalanceManageRspBO{" +
                "subAcctNo='" + subAcctNo + '\'' +
                ", subAcctName='" + subAcctName + '\'' +
                ", addItemAmtSum=" + addItemAmtSum +
                ", invoiceAmtSum=" + invoiceAmtSum +
                ", checkBalanceAmtSum=" + checkBalanceAmtSum +
                '}';
    }
}
