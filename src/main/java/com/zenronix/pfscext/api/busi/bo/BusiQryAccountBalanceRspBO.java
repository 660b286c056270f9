/*
 * Response to an account balance query: a yes/no flag plus the remaining credit line and the
 * account balance as BigDecimal, built on PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.math.BigDecimal;

public class BusiQryAccountBalanceRspBO extends PfscExtRspBaseBO {


    private static final long serialVersionUID = 2296717851264433996L;

    /**
     * 余额是否足够
     */
    private boolean flag;

    /**
     * 剩余授信额度
     */

    private BigDecimal remainOverDraft;

    /**
     * 账户余额
     */
    private BigDecimal acctBalance;

    /**
     * flag is a primitive boolean, so a response whose flag was never set reads as false rather
     * than null.
     */
    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }


    public BigDecimal getRemainOverDraft() {
        return remainOverDraft;
    }

    public void setRemainOverDraft(BigDecimal remainOverDraft) {
        this.remainOverDraft = remainOverDraft;
    }

    public BigDecimal getAcctBalance() {
        return acctBalance;
    }

    public void setAcctBalance(BigDecimal acctBalance) {
        this.acctBalance = acctBalance;
    }

    @Override
    public String toString() {
        // Labels the text BusiQryAccountRspBO rather than the class name, and leaves out the base
        // class fields.
        return "BusiQryAccountRspBO [flag=" + flag + ", remainOverDraft=" + remainOverDraft + ", acctBalance=" + acctBalance + "]";
    }


}
