/*
 * Serializable line item for the Dlzq export. It holds a payable number, a purchase order id and
 * code, an agreement name and code, a pay type name and five money figures. Every amount is kept
 * as a String rather than a number, so this class does no arithmetic or rounding. A caller that
 * needs to compare or sum amounts must parse them first and handle null or non-numeric text.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;

public class BusiExportApplyPayInfo4DlzqItemRspBO implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized items readable across builds as long as the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = 734671754166727051L;

    private String payableNo;
    private Long purchaseOrderId;
    private String purchaseOrderCode;
    private String plaAgreementName;
    private String plaAgreementCode;
    private String payTypeName;
    private String purchaseOrderMoney;
    private String settleAmt;
    private String payableAmt;
    private String paidAmt;
    private String amt;

    public String getPayableNo() {
        return payableNo;
    }

    public void setPayableNo(String payableNo) {
        this.payableNo = payableNo;
    }

    /**
     * purchaseOrderId is a boxed Long, so it is null until set; purchaseOrderCode is a separate
     * text field, and nothing here keeps the two consistent.
     */
    public Long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(Long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public String getPurchaseOrderCode() {
        return purchaseOrderCode;
    }

    public void setPurchaseOrderCode(String purchaseOrderCode) {
        this.purchaseOrderCode = purchaseOrderCode;
    }

    public String getPlaAgreementName() {
        return plaAgreementName;
    }

    public void setPlaAgreementName(String plaAgreementName) {
        this.plaAgreementName = plaAgreementName;
    }

    public String getPlaAgreementCode() {
        return plaAgreementCode;
    }

    public void setPlaAgreementCode(String plaAgreementCode) {
        this.plaAgreementCode = plaAgreementCode;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    /**
     * purchaseOrderMoney is text like the other four amounts; because nothing validates it, an
     * empty string or a value such as 1,000.00 is stored unchanged.
     */
    public String getPurchaseOrderMoney() {
        return purchaseOrderMoney;
    }

    public void setPurchaseOrderMoney(String purchaseOrderMoney) {
        this.purchaseOrderMoney = purchaseOrderMoney;
    }

    public String getSettleAmt() {
        return settleAmt;
    }

    public void setSettleAmt(String settleAmt) {
        this.settleAmt = settleAmt;
    }

    public String getPayableAmt() {
        return payableAmt;
    }

    public void setPayableAmt(String payableAmt) {
        this.payableAmt = payableAmt;
    }

    public String getPaidAmt() {
        return paidAmt;
    }

    public void setPaidAmt(String paidAmt) {
        this.paidAmt = paidAmt;
    }

    /**
     * amt is stored as given and is derived from none of the other amounts; this class enforces no
     * relation between amt, payableAmt, paidAmt and settleAmt.
     */
    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    @Override
    public String toString() {
        // Every String field is wrapped in single quotes and purchaseOrderId is left bare because
        // it is a Long, so a null code prints as 'null' and a null id as null.
        return "BusiExportApplyPayInfo4DlzqItemRspBO{" +
                "payableNo='" + payableNo + '\'' +
                ", purchaseOrderId=" + purchaseOrderId +
                ", purchaseOrderCode='" + purchaseOrderCode + '\'' +
                ", plaAgreementName='" + plaAgreementName + '\'' +
                ", plaAgreementCode='" + plaAgreementCode + '\'' +
                ", payTypeName='" + payTypeName + '\'' +
                ", purchaseOrderMoney='" + purchaseOrderMoney + '\'' +
                ", settleAmt='" + settleAmt + '\'' +
                ", payableAmt='" + payableAmt + '\'' +
                ", paidAmt='" + paidAmt + '\'' +
                ", amt='" + amt + '\'' +
                '}';
    }
}
