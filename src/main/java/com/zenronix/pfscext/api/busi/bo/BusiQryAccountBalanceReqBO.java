/*
 * Carries the keys of one account (the operating unit, purchase unit and purchase book numbers)
 * together with a source string and a transaction amount. It implements Serializable directly
 * instead of extending a request base type, and all values are stored as given.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;

public class BusiQryAccountBalanceReqBO implements Serializable {

    /**
     * Explicit serial id; changing it breaks reading instances serialized before the change.
     */
    private static final long serialVersionUID = 2287102782585343666L;


    /**
     * 业务单元编号
     */

    private Long operatingUnitNo;
    /**
     * 账户所属采购单位编码
     */

    private Long purchaseUnitNo;
    /**
     * 采购帐套
     */

    private Long purchaseBookNo;

    /**
     * 来源
     */
    private String source;
    /**
     * 交易金额
     */
    private BigDecimal txnAmount;


    public Long getOperatingUnitNo() {
        return operatingUnitNo;
    }

    public void setOperatingUnitNo(Long operatingUnitNo) {
        this.operatingUnitNo = operatingUnitNo;
    }

    public Long getPurchaseUnitNo() {
        return purchaseUnitNo;
    }

    public void setPurchaseUnitNo(Long purchaseUnitNo) {
        this.purchaseUnitNo = purchaseUnitNo;
    }

    public Long getPurchaseBookNo() {
        return purchaseBookNo;
    }

    public void setPurchaseBookNo(Long purchaseBookNo) {
        this.purchaseBookNo = purchaseBookNo;
    }


    /**
     * txnAmount may be null or carry any scale or sign; nothing here rejects negative or zero
     * amounts.
     */
    public BigDecimal getTxnAmount() {
        return txnAmount;
    }

    public void setTxnAmount(BigDecimal txnAmount) {
        this.txnAmount = txnAmount;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public String toString() {
        return "BusiQryAccountBalanceReqBO [operatingUnitNo=" + operatingUnitNo + ", purchaseUnitNo=" + purchaseUnitNo
                + ", purchaseBookNo=" + purchaseBookNo + ", source=" + source + ", txnAmount=" + txnAmount + "]";
    }


}
