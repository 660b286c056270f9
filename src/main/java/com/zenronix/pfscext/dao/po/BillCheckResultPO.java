/*
 * One row of a monthly bill reconciliation anomaly: the order count and total one side says should
 * be paid, the count and amount the other side can pay, and text reasons for a count or amount
 * mismatch. Accessors are hand-written with no Lombok, so equals and hashCode stay Object identity
 * and two rows with equal values are still different keys. Only the two reason setters change
 * their input, by trimming it; every other setter stores the value as given. Date-like fields are
 * held as Long values whose format this class neither sets nor checks.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * <月度账单对账异常表>
 */
public class BillCheckResultPO implements Serializable {

    /**
     * Fixed rather than computed, so adding or removing fields does not by itself make earlier
     * serialized rows unreadable.
     */
    private static final long serialVersionUID = 8303709355459977414L;
	//对账异常结果ID
    private Long resultId;
    //结算月份
    private Long billDate;
    //账单月份
    private Long billMonth;
    //采购中心应支付订单量
    private Long fscCenterPayCount;
    //采购中心应支付总额
    private BigDecimal fscCenterPayFee;
    //支付中心可支付订单量
    private Long payCenterPayCount;
    //支付中心可支付金额
    private BigDecimal payCenterPayFee;
    //支付单量异常原因
    private String payCountResult;
    //支付金额异常原因
    private String payFeeResult;
    /**
     * No order between begDate and endDate is enforced.
     */
    private Long begDate;
    private Long endDate;

    public Long getResultId() {
        return resultId;
    }

    public void setResultId(Long resultId) {
        this.resultId = resultId;
    }

    public Long getBillDate() {
        return billDate;
    }

    public void setBillDate(Long billDate) {
        this.billDate = billDate;
    }

    public Long getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Long billMonth) {
        this.billMonth = billMonth;
    }

    /**
     * Counts are boxed and may be null; compare them with equals, since == on Long values outside
     * the small cached range compares references.
     */
    public Long getFscCenterPayCount() {
        return fscCenterPayCount;
    }

    public void setFscCenterPayCount(Long fscCenterPayCount) {
        this.fscCenterPayCount = fscCenterPayCount;
    }

    public BigDecimal getFscCenterPayFee() {
        return fscCenterPayFee;
    }

    public void setFscCenterPayFee(BigDecimal fscCenterPayFee) {
        this.fscCenterPayFee = fscCenterPayFee;
    }

    public Long getPayCenterPayCount() {
        return payCenterPayCount;
    }

    public void setPayCenterPayCount(Long payCenterPayCount) {
        this.payCenterPayCount = payCenterPayCount;
    }

    public BigDecimal getPayCenterPayFee() {
        return payCenterPayFee;
    }

    public void setPayCenterPayFee(BigDecimal payCenterPayFee) {
        this.payCenterPayFee = payCenterPayFee;
    }

    public String getPayCountResult() {
        return payCountResult;
    }

    public void setPayCountResult(String payCountResult) {
        // Null stays null; otherwise leading and trailing whitespace is cut, so "  short " becomes
        // "short" and a blank string becomes empty.
        this.payCountResult = payCountResult == null ? null : payCountResult.trim();
    }

    public String getPayFeeResult() {
        return payFeeResult;
    }

    public void setPayFeeResult(String payFeeResult) {
        // Trims the same way as setPayCountResult.
        this.payFeeResult = payFeeResult == null ? null : payFeeResult.trim();
    }

    public Long getBegDate() {
        return begDate;
    }

    public void setBegDate(Long begDate) {
        this.begDate = begDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }
}
