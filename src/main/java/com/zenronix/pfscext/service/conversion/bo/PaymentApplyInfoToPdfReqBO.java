/*
 * Carries the request data for rendering one payment application as a PDF: a title, an application
 * number, a print count kept as text, one nested info object and a list of approval entries.
 * Callers build it with the no-argument constructor and setters, then read it back through the
 * getters; nothing is validated, so any field may be null. equals, hashCode and toString all read
 * the same five fields through the getters in the same order, so instances with equal field values
 * compare equal and hash alike.
 */
package com.zenronix.pfscext.service.conversion.bo;

import java.io.Serializable;
import java.util.List;

public class PaymentApplyInfoToPdfReqBO implements Serializable {
    /**
     * Java checks this fixed id on deserialization, so changing it makes previously serialized
     * instances fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = -6177179415284111805L;
    private String title;
    private String paymentApplyNo;
    /**
     * Held as a String rather than a number, so no numeric range is enforced and equality compares
     * the exact text ("1" and "01" differ).
     */
    private String printCount;
    private PaymentApplyInfoToPdfInfoBO paymentApplyInfoBo;

    /**
     * equals defers to the list's own equals, which for standard List types compares element by
     * element in order, so the same entries in another order make two requests unequal.
     */
    private List<PaymentApplyInfoToPdfApproveInfoBO> approveInfoList;

    public PaymentApplyInfoToPdfReqBO() {
    }

    public String getTitle() {
        return this.title;
    }

    public String getPaymentApplyNo() {
        return this.paymentApplyNo;
    }

    public String getPrintCount() {
        return this.printCount;
    }

    public PaymentApplyInfoToPdfInfoBO getPaymentApplyInfoBo() {
        return this.paymentApplyInfoBo;
    }

    public List<PaymentApplyInfoToPdfApproveInfoBO> getApproveInfoList() {
        return this.approveInfoList;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setPaymentApplyNo(final String paymentApplyNo) {
        this.paymentApplyNo = paymentApplyNo;
    }

    public void setPrintCount(final String printCount) {
        this.printCount = printCount;
    }

    public void setPaymentApplyInfoBo(final PaymentApplyInfoToPdfInfoBO paymentApplyInfoBo) {
        this.paymentApplyInfoBo = paymentApplyInfoBo;
    }

    /**
     * Stores the caller's list reference unchanged, so later edits to that list show through
     * getApproveInfoList and alter equals and hashCode results.
     */
    public void setApproveInfoList(final List<PaymentApplyInfoToPdfApproveInfoBO> approveInfoList) {
        this.approveInfoList = approveInfoList;
    }

    /**
     * Each field pair matches only when both are null or when this side's equals accepts the other
     * side's value; the first mismatch returns false without checking the rest.
     */
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PaymentApplyInfoToPdfReqBO)) {
            return false;
        } else {
            PaymentApplyInfoToPdfReqBO other = (PaymentApplyInfoToPdfReqBO)o;
            // Asking the other object's canEqual keeps equality symmetric when a subclass
            // overrides canEqual to reject plain instances of this class.
            if (!other.canEqual(this)) {
                return false;
            } else {
                Object this$title = this.getTitle();
                Object other$title = other.getTitle();
                if (this$title == null) {
                    if (other$title != null) {
                        return false;
                    }
                } else if (!this$title.equals(other$title)) {
                    return false;
                }

                Object this$paymentApplyNo = this.getPaymentApplyNo();
                Object other$paymentApplyNo = other.getPaymentApplyNo();
                if (this$paymentApplyNo == null) {
                    if (other$paymentApplyNo != null) {
                        return false;
                    }
                } else if (!this$paymentApplyNo.equals(other$paymentApplyNo)) {
                    return false;
                }

                Object this$printCount = this.getPrintCount();
                Object other$printCount = other.getPrintCount();
                if (this$printCount == null) {
                    if (other$printCount != null) {
                        return false;
                    }
                } else if (!this$printCount.equals(other$printCount)) {
                    return false;
                }

                // The nested object is compared by its own equals, so that type's definition of
                // equality decides whether this field matches.
                Object this$paymentApplyInfoBo = this.getPaymentApplyInfoBo();
                Object other$paymentApplyInfoBo = other.getPaymentApplyInfoBo();
                if (this$paymentApplyInfoBo == null) {
                    if (other$paymentApplyInfoBo != null) {
                        return false;
                    }
                } else if (!this$paymentApplyInfoBo.equals(other$paymentApplyInfoBo)) {
                    return false;
                }

                Object this$approveInfoList = this.getApproveInfoList();
                Object other$approveInfoList = other.getApproveInfoList();
                if (this$approveInfoList == null) {
                    if (other$approveInfoList != null) {
                        return false;
                    }
                } else if (!this$approveInfoList.equals(other$approveInfoList)) {
                    return false;
                }

                return true;
            }
        }
    }

    protected boolean canEqual(final Object other) {
        return other instanceof PaymentApplyInfoToPdfReqBO;
    }

    /**
     * Folds the fields in the order equals checks them, multiplying by 59 each step and adding 43
     * for a null; with every field null the result is 1244954382, and larger values wrap on int
     * overflow.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $title = this.getTitle();
        result = result * 59 + ($title == null ? 43 : $title.hashCode());
        Object $paymentApplyNo = this.getPaymentApplyNo();
        result = result * 59 + ($paymentApplyNo == null ? 43 : $paymentApplyNo.hashCode());
        Object $printCount = this.getPrintCount();
        result = result * 59 + ($printCount == null ? 43 : $printCount.hashCode());
        Object $paymentApplyInfoBo = this.getPaymentApplyInfoBo();
        result = result * 59 + ($paymentApplyInfoBo == null ? 43 : $paymentApplyInfoBo.hashCode());
        Object $approveInfoList = this.getApproveInfoList();
        result = result * 59 + ($approveInfoList == null ? 43 : $approveInfoList.hashCode());
        return result;
    }

    /**
     * The nested object and the list print through their own toString, and null fields print as
     * the text null.
     */
    public String toString() {
        return "PaymentApplyInfoToPdfReqBO(title=" + this.getTitle() + ", paymentApplyNo=" + this.getPaymentApplyNo() + ", printCount=" + this.getPrintCount() + ", paymentApplyInfoBo=" + this.getPaymentApplyInfoBo() + ", approveInfoList=" + this.getApproveInfoList() + ")";
    }
}
