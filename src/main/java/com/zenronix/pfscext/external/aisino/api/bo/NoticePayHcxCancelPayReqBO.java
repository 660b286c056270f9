/*
 * Describes a request to cancel an earlier payment: the original order number, a reason, and the
 * identity of the operator doing the cancellation as document type, document number and name. It
 * is a mutable bean whose Lombok equals, hashCode and toString cover these five fields but not the
 * static serialVersionUID.
 */
package com.zenronix.pfscext.external.aisino.api.bo;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class NoticePayHcxCancelPayReqBO implements Serializable {
    /**
     * Fixing the version id keeps serialized instances readable after recompiling, as long as the
     * set of fields stays compatible.
     */
    private static final long serialVersionUID = -2430478291237005416L;
    /**
     * 原支付申请单号  前置机流水号
     */
    private String outOrderId;
    /**
     * 撤销原因
     */
    private String cancelReason;
    /**
     * 操作人证件类型
     */
    private String operatorIdType;
    /**
     * 操作人证件号码
     */
    private String operatorIdCode;
    /**
     * 操作人姓名
     */
    private String operatorName;

    public String getOutOrderId() {
        return outOrderId;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getOperatorIdType() {
        return operatorIdType;
    }

    public String getOperatorIdCode() {
        return operatorIdCode;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOutOrderId(final String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public void setCancelReason(final String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setOperatorIdType(final String operatorIdType) {
        this.operatorIdType = operatorIdType;
    }

    public void setOperatorIdCode(final String operatorIdCode) {
        this.operatorIdCode = operatorIdCode;
    }

    public void setOperatorName(final String operatorName) {
        this.operatorName = operatorName;
    }
}
