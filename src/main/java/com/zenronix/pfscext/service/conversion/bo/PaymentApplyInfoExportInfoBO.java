/*
 * Holds the data for exporting one payment application form: a title, the application number, a
 * print count kept as text, one detail object and a list of approval-step records. Callers fill it
 * through the setters and read it back through the getters; no value is checked or defaulted, so
 * any field may be null. Equality, hashing and the string form all cover the same five fields, so
 * two exports with equal content compare equal and hash alike.
 */
package com.zenronix.pfscext.service.conversion.bo;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 导出付款申请单BO
 */
public class PaymentApplyInfoExportInfoBO implements Serializable {
    /**
     * Fixed serialization id; changing it makes previously serialized instances fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -6177179415284111805L;

    /**
     * 标题
     */
    private String title;

    /**
     * 付款申请单号
     */
    private String paymentApplyNo;

    /**
     * 打印次数
     */
    private String printCount;

    /**
     * 付款申请详情信息
     */
    private PaymentApplyInfoToPdfInfoBO paymentApplyInfoBo;

    /**
     * 流程信息
     */
    private List<PaymentApplyInfoToPdfApproveInfoBO> approveInfoList;

    public String getTitle() {
        return title;
    }

    public String getPaymentApplyNo() {
        return paymentApplyNo;
    }

    /**
     * The count is returned exactly as stored, as text; nothing here parses it or checks that it
     * is a number.
     */
    public String getPrintCount() {
        return printCount;
    }

    public PaymentApplyInfoToPdfInfoBO getPaymentApplyInfoBo() {
        return paymentApplyInfoBo;
    }

    /**
     * Returns the stored list reference itself, so edits a caller makes to it also change this
     * object's equals and hashCode results.
     */
    public List<PaymentApplyInfoToPdfApproveInfoBO> getApproveInfoList() {
        return approveInfoList;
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
     * Keeps the caller's list without copying it, so later changes to that list are seen here.
     */
    public void setApproveInfoList(final List<PaymentApplyInfoToPdfApproveInfoBO> approveInfoList) {
        this.approveInfoList = approveInfoList;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PaymentApplyInfoExportInfoBO)) {
            return false;
        }
        final PaymentApplyInfoExportInfoBO other = (PaymentApplyInfoExportInfoBO) o;
        // Asking the other object's canEqual keeps equals symmetric: a subclass that overrides
        // canEqual to reject this type is unequal in both directions.
        if (!other.canEqual((Object) this)) {
            return false;
        }
        final Object this$title = this.getTitle();
        final Object other$title = other.getTitle();
        // Null-safe comparison: two nulls count as equal, while null against a value does not.
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
            return false;
        }
        final Object this$paymentApplyNo = this.getPaymentApplyNo();
        final Object other$paymentApplyNo = other.getPaymentApplyNo();
        if (this$paymentApplyNo == null ? other$paymentApplyNo != null : !this$paymentApplyNo.equals(other$paymentApplyNo)) {
            return false;
        }
        final Object this$printCount = this.getPrintCount();
        final Object other$printCount = other.getPrintCount();
        if (this$printCount == null ? other$printCount != null : !this$printCount.equals(other$printCount)) {
            return false;
        }
        final Object this$paymentApplyInfoBo = this.getPaymentApplyInfoBo();
        final Object other$paymentApplyInfoBo = other.getPaymentApplyInfoBo();
        // Equality of the nested detail object rests entirely on that class's own equals.
        if (this$paymentApplyInfoBo == null ? other$paymentApplyInfoBo != null : !this$paymentApplyInfoBo.equals(other$paymentApplyInfoBo)) {
            return false;
        }
        final Object this$approveInfoList = this.getApproveInfoList();
        final Object other$approveInfoList = other.getApproveInfoList();
        // List.equals compares elements pairwise in order, so the same approval records in a
        // different order make the two exports unequal.
        if (this$approveInfoList == null ? other$approveInfoList != null : !this$approveInfoList.equals(other$approveInfoList)) {
            return false;
        }
        return true;
    }

    /**
     * Subclasses that add fields should override this to accept only their own type, so equals
     * stays symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PaymentApplyInfoExportInfoBO;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result*59 plus its hash, with 43 standing in for null; with all
        // five fields null the result is 1*59+43=102, then 6061, 357642, 21100921, and finally
        // 1244954382.
        final int PRIME = 59;
        int result = 1;
        final Object $title = this.getTitle();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        final Object $paymentApplyNo = this.getPaymentApplyNo();
        result = result * PRIME + ($paymentApplyNo == null ? 43 : $paymentApplyNo.hashCode());
        final Object $printCount = this.getPrintCount();
        result = result * PRIME + ($printCount == null ? 43 : $printCount.hashCode());
        final Object $paymentApplyInfoBo = this.getPaymentApplyInfoBo();
        result = result * PRIME + ($paymentApplyInfoBo == null ? 43 : $paymentApplyInfoBo.hashCode());
        final Object $approveInfoList = this.getApproveInfoList();
        result = result * PRIME + ($approveInfoList == null ? 43 : $approveInfoList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Nested values print through their own toString, so the detail object and every approval
        // record appear inline.
        return "PaymentApplyInfoExportInfoBO(title=" + this.getTitle() + ", paymentApplyNo=" + this.getPaymentApplyNo() + ", printCount=" + this.getPrintCount() + ", paymentApplyInfoBo=" + this.getPaymentApplyInfoBo() + ", approveInfoList=" + this.getApproveInfoList() + ")";
    }
}
