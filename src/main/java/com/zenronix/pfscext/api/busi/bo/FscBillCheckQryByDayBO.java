/*
 * A serializable row that reconciles one bill date by setting the accepting side's order count and
 * amount against the paying side's payment count and amount. It also carries result codes and
 * descriptions for the count match and the amount match. The getters and setters are written by
 * hand, while Lombok supplies equals, hashCode and toString over every instance field.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * With no superclass involved, equality compares exactly the nine instance fields declared below,
 * and the static serialVersionUID is left out.
 */
@EqualsAndHashCode
@ToString
public class FscBillCheckQryByDayBO implements Serializable {

    /**
     * Keep this value fixed so that rows serialized by one build can still be read by another.
     */
    private static final long serialVersionUID = -4800418493662587904L;

    /**
     * 账单日期
     */
    private String billDate;
    /**
     * 受理方订单数量
     */
    private Integer fscCenterPayCount;
    /**
     * 受理方订单金额
     */
    private BigDecimal fscCenterPayFee;
    /**
     * 支付方支付笔数
     */
    private Integer payCenterPayCount;
    /**
     * 支付方支付金额
     */
    private BigDecimal payCenterPayFee;
    /**
     * 支付笔数对账结果标识
     */
    private String payCountResult;
    /**
     *  支付笔数对账结果标识描述
     */
    private String payCountResultStr;
    /**
     *  支付金额对账结果标识
     */
    private String payFeeResult;
    /**
     *  支付金额对账结果标识描述
     */
    private String payFeeResultStr;


    /**
     * The getters return the stored references as they are, so any field that was never set comes
     * back as null.
     */
    public String getBillDate() {
        return billDate;
    }

    public Integer getFscCenterPayCount() {
        return fscCenterPayCount;
    }

    /**
     * BigDecimal.equals takes scale into account, so 100.0 and 100.00 count as unequal both here
     * and in the generated equals; use compareTo when checking whether amounts match.
     */
    public BigDecimal getFscCenterPayFee() {
        return fscCenterPayFee;
    }

    public Integer getPayCenterPayCount() {
        return payCenterPayCount;
    }

    public BigDecimal getPayCenterPayFee() {
        return payCenterPayFee;
    }

    public String getPayCountResult() {
        return payCountResult;
    }

    public String getPayCountResultStr() {
        return payCountResultStr;
    }

    public String getPayFeeResult() {
        return payFeeResult;
    }

    public String getPayFeeResultStr() {
        return payFeeResultStr;
    }

    /**
     * The setters do no validation or conversion and accept null.
     */
    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setFscCenterPayCount(Integer fscCenterPayCount) {
        this.fscCenterPayCount = fscCenterPayCount;
    }

    public void setFscCenterPayFee(BigDecimal fscCenterPayFee) {
        this.fscCenterPayFee = fscCenterPayFee;
    }

    public void setPayCenterPayCount(Integer payCenterPayCount) {
        this.payCenterPayCount = payCenterPayCount;
    }

    public void setPayCenterPayFee(BigDecimal payCenterPayFee) {
        this.payCenterPayFee = payCenterPayFee;
    }

    public void setPayCountResult(String payCountResult) {
        this.payCountResult = payCountResult;
    }

    public void setPayCountResultStr(String payCountResultStr) {
        this.payCountResultStr = payCountResultStr;
    }

    /**
     * The amount result is set apart from the count result, so one row can show the counts
     * matching and the amounts not.
     */
    public void setPayFeeResult(String payFeeResult) {
        this.payFeeResult = payFeeResult;
    }

    public void setPayFeeResultStr(String payFeeResultStr) {
        this.payFeeResultStr = payFeeResultStr;
    }
}
