/*
 * One approval step of a payment application: the approver, the result, the note, the date and a
 * row height, each stored as plain text. Setters store values unchecked, and equals, hashCode and
 * toString use all five fields. Because the export list compares its elements with this equals,
 * two steps whose texts match are treated as the same entry.
 */
package com.zenronix.pfscext.service.conversion.bo;

import java.io.Serializable;

/**
 * @Description 付款申请审批信息BO
 */
public class PaymentApplyInfoToPdfApproveInfoBO implements Serializable {
    /**
     * Fixed serialization id; changing it breaks deserialization of instances serialized earlier.
     */
    private static final long serialVersionUID = 884907598401545605L;

    /**
     * 审批人
     */
    private String checkman;

    /**
     * 审批结果
     */
    private String approveresult;

    /**
     * 审批意见
     */
    private String checknote;

    /**
     * 审批日期
     */
    private String dealdate;

    /**
     * 每行所占的高度
     */
    private String rowHeight;

    public String getCheckman() {
        return checkman;
    }

    public String getApproveresult() {
        return approveresult;
    }

    public String getChecknote() {
        return checknote;
    }

    /**
     * The date is plain text, so its format is whatever the caller supplied, and equality compares
     * the characters, not the date they denote.
     */
    public String getDealdate() {
        return dealdate;
    }

    /**
     * Returned as stored; nothing here checks that the height text is numeric.
     */
    public String getRowHeight() {
        return rowHeight;
    }

    public void setCheckman(final String checkman) {
        this.checkman = checkman;
    }

    public void setApproveresult(final String approveresult) {
        this.approveresult = approveresult;
    }

    public void setChecknote(final String checknote) {
        this.checknote = checknote;
    }

    public void setDealdate(final String dealdate) {
        this.dealdate = dealdate;
    }

    public void setRowHeight(final String rowHeight) {
        this.rowHeight = rowHeight;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PaymentApplyInfoToPdfApproveInfoBO)) {
            return false;
        }
        final PaymentApplyInfoToPdfApproveInfoBO other = (PaymentApplyInfoToPdfApproveInfoBO) o;
        // Delegating to the other object's canEqual keeps equality symmetric when a subclass
        // narrows what it accepts.
        if (!other.canEqual((Object) this)) {
            return false;
        }
        final Object this$checkman = this.getCheckman();
        final Object other$checkman = other.getCheckman();
        if (this$checkman == null ? other$checkman != null : !this$checkman.equals(other$checkman)) {
            return false;
        }
        final Object this$approveresult = this.getApproveresult();
        final Object other$approveresult = other.getApproveresult();
        if (this$approveresult == null ? other$approveresult != null : !this$approveresult.equals(other$approveresult)) {
            return false;
        }
        final Object this$checknote = this.getChecknote();
        final Object other$checknote = other.getChecknote();
        if (this$checknote == null ? other$checknote != null : !this$checknote.equals(other$checknote)) {
            return false;
        }
        final Object this$dealdate = this.getDealdate();
        final Object other$dealdate = other.getDealdate();
        if (this$dealdate == null ? other$dealdate != null : !this$dealdate.equals(other$dealdate)) {
            return false;
        }
        final Object this$rowHeight = this.getRowHeight();
        final Object other$rowHeight = other.getRowHeight();
        // Row height takes part in equality, so two steps with identical approval content but
        // different heights are unequal.
        if (this$rowHeight == null ? other$rowHeight != null : !this$rowHeight.equals(other$rowHeight)) {
            return false;
        }
        return true;
    }

    /**
     * Overridden in subclasses that add state, so instances of this base type are not equal to
     * them.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PaymentApplyInfoToPdfApproveInfoBO;
    }

    @Override
    public int hashCode() {
        // Worked example: checkman "a" with all other fields null gives 1*59+97=156, then 9247,
        // 545616, 32191387 and finally 1899291876; larger hashes simply wrap in int arithmetic.
        final int PRIME = 59;
        int result = 1;
        final Object $checkman = this.getCheckman();
        result = result * PRIME + ($checkman == null ? 43 : $checkman.hashCode());
        final Object $approveresult = this.getApproveresult();
        result = result * PRIME + ($approveresult == null ? 43 : $approveresult.hashCode());
        final Object $checknote = this.getChecknote();
        result = result * PRIME + ($checknote == null ? 43 : $checknote.hashCode());
        final Object $dealdate = this.getDealdate();
        result = result * PRIME + ($dealdate == null ? 43 : $dealdate.hashCode());
        final Object $rowHeight = this.getRowHeight();
        result = result * PRIME + ($rowHeight == null ? 43 : $rowHeight.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the word null.
        return "PaymentApplyInfoToPdfApproveInfoBO(checkman=" + this.getCheckman() + ", approveresult=" + this.getApproveresult() + ", checknote=" + this.getChecknote() + ", dealdate=" + this.getDealdate() + ", rowHeight=" + this.getRowHeight() + ")";
    }
}
