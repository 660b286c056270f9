/*
 * Holds the text fields of one approval record: sender, send time, approver, approval status,
 * result, note, handling time and remark. fastjson binds each field to the JSON key in its
 * annotation, which for sender (senderman) and remark (messagenote) differs from the Java name.
 * Every value, times and status included, stays a plain String with no parsing or validation, so
 * format checks fall to the caller. equals, hashCode and toString all walk the same eight fields
 * in the same order through the getters.
 */
package com.zenronix.pfscext.external.esb.bo;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class FscExtApplyCirculationInfoBO implements Serializable {

    /**
     * Keeps Java serialization compatible with earlier written instances as long as it is not
     * changed.
     */
    private static final long serialVersionUID = -323211457108245417L;
    /**发送人*/
    @JSONField(name = "senderman")
    private String sender;
    /**发送时间*/
    @JSONField(name = "senddate")
    private String senddate;
    /**审批人*/
    @JSONField(name = "checkman")
    private String checkman;
    /**审批状态*/
    @JSONField(name = "approvestatus")
    private String approvestatus;
    /**审批结果*/
    @JSONField(name = "approveresult")
    private String approveresult;
    /**审批批语*/
    @JSONField(name = "checknote")
    private String checknote;
    /**审批时间*/
    @JSONField(name = "dealdate")
    private String dealdate;
    /**备注*/
    @JSONField(name = "messagenote")
    private String remark;

    /**
     * Backed by JSON key senderman, so code that reads raw JSON must use that key and not sender.
     */
    public String getSender() {
        return sender;
    }

    public String getSenddate() {
        return senddate;
    }

    public String getCheckman() {
        return checkman;
    }

    /**
     * Status and result are kept as raw text, so any code comparing them must match the exact
     * strings received.
     */
    public String getApprovestatus() {
        return approvestatus;
    }

    public String getApproveresult() {
        return approveresult;
    }

    public String getChecknote() {
        return checknote;
    }

    public String getDealdate() {
        return dealdate;
    }

    /**
     * Backed by JSON key messagenote.
     */
    public String getRemark() {
        return remark;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setSenddate(String senddate) {
        this.senddate = senddate;
    }

    public void setCheckman(String checkman) {
        this.checkman = checkman;
    }

    public void setApprovestatus(String approvestatus) {
        this.approvestatus = approvestatus;
    }

    public void setApproveresult(String approveresult) {
        this.approveresult = approveresult;
    }

    public void setChecknote(String checknote) {
        this.checknote = checknote;
    }

    public void setDealdate(String dealdate) {
        this.dealdate = dealdate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * All eight fields must match with null-safe String equality; times are compared as text, so
     * the same instant written in two formats counts as different.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FscExtApplyCirculationInfoBO)) return false;
        FscExtApplyCirculationInfoBO other = (FscExtApplyCirculationInfoBO) o;
        // Letting the other object check this one through canEqual keeps equals symmetric when a
        // subclass narrows its own canEqual.
        if (!other.canEqual((Object) this)) return false;
        Object this$sender = this.getSender();
        Object other$sender = other.getSender();
        if (this$sender == null ? other$sender != null : !this$sender.equals(other$sender)) return false;
        Object this$senddate = this.getSenddate();
        Object other$senddate = other.getSenddate();
        if (this$senddate == null ? other$senddate != null : !this$senddate.equals(other$senddate)) return false;
        Object this$checkman = this.getCheckman();
        Object other$checkman = other.getCheckman();
        if (this$checkman == null ? other$checkman != null : !this$checkman.equals(other$checkman)) return false;
        Object this$approvestatus = this.getApprovestatus();
        Object other$approvestatus = other.getApprovestatus();
        if (this$approvestatus == null ? other$approvestatus != null : !this$approvestatus.equals(other$approvestatus))
            return false;
        Object this$approveresult = this.getApproveresult();
        Object other$approveresult = other.getApproveresult();
        if (this$approveresult == null ? other$approveresult != null : !this$approveresult.equals(other$approveresult))
            return false;
        Object this$checknote = this.getChecknote();
        Object other$checknote = other.getChecknote();
        if (this$checknote == null ? other$checknote != null : !this$checknote.equals(other$checknote)) return false;
        Object this$dealdate = this.getDealdate();
        Object other$dealdate = other.getDealdate();
        if (this$dealdate == null ? other$dealdate != null : !this$dealdate.equals(other$dealdate)) return false;
        Object this$remark = this.getRemark();
        Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof FscExtApplyCirculationInfoBO;
    }

    /**
     * Each field step is result*59 plus the field hash, or 43 for null; with all fields null it
     * reaches 1244954382 after six fields, and the seventh multiplication exceeds int range and
     * wraps around silently. The hash only has to agree with equals, not stay positive.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $sender = this.getSender();
        result = result * PRIME + ($sender == null ? 43 : $sender.hashCode());
        Object $senddate = this.getSenddate();
        result = result * PRIME + ($senddate == null ? 43 : $senddate.hashCode());
        Object $checkman = this.getCheckman();
        result = result * PRIME + ($checkman == null ? 43 : $checkman.hashCode());
        Object $approvestatus = this.getApprovestatus();
        result = result * PRIME + ($approvestatus == null ? 43 : $approvestatus.hashCode());
        Object $approveresult = this.getApproveresult();
        result = result * PRIME + ($approveresult == null ? 43 : $approveresult.hashCode());
        Object $checknote = this.getChecknote();
        result = result * PRIME + ($checknote == null ? 43 : $checknote.hashCode());
        Object $dealdate = this.getDealdate();
        result = result * PRIME + ($dealdate == null ? 43 : $dealdate.hashCode());
        Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        return result;
    }

    /**
     * Lists all eight values in declaration order; null fields print as null.
     */
    @Override
    public String toString() {
        return "FscExtApplyCirculationInfoBO(sender=" + this.getSender() + ", senddate=" + this.getSenddate() + ", checkman=" + this.getCheckman() + ", approvestatus=" + this.getApprovestatus() + ", approveresult=" + this.getApproveresult() + ", checknote=" + this.getChecknote() + ", dealdate=" + this.getDealdate() + ", remark=" + this.getRemark() + ")";
    }
}
