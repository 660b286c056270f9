/*
 * Describes one line's outcome in a batch import of payment-term data: the line number and its
 * failure reason. It is a serializable bean whose equals, hashCode and toString cover both fields.
 * Unlike the response class, it has no parent state to fold in, so its hash starts from 1.
 */
package com.zenronix.pfscext.api.ability.bo;

import java.io.Serializable;

/**
 * @description: 付款账期信息回调BO
 */
public class FscPayConfigBatchImportFileInfoCallbackItemBO implements Serializable {
    private static final long serialVersionUID = 7826042729421761325L;

    // 行号
    private Integer lineNum;

    // 失败原因
    private String failReason;

    public FscPayConfigBatchImportFileInfoCallbackItemBO() {
    }

    public Integer getLineNum() {
        return lineNum;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setLineNum(Integer lineNum) {
        this.lineNum = lineNum;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    /**
     * Two items are equal only when both lineNum and failReason match, with null matching only
     * null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FscPayConfigBatchImportFileInfoCallbackItemBO)) return false;
        FscPayConfigBatchImportFileInfoCallbackItemBO other = (FscPayConfigBatchImportFileInfoCallbackItemBO) o;
        if (!other.canEqual((Object) this)) return false;
        Object this$lineNum = this.getLineNum();
        Object other$lineNum = other.getLineNum();
        if (this$lineNum == null ? other$lineNum != null : !this$lineNum.equals(other$lineNum)) return false;
        Object this$failReason = this.getFailReason();
        Object other$failReason = other.getFailReason();
        if (this$failReason == null ? other$failReason != null : !this$failReason.equals(other$failReason))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof FscPayConfigBatchImportFileInfoCallbackItemBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Starting at 1, each field adds its hash, or 43 for null. For example, lineNum 3 with no
        // failReason gives 1*59+3=62, then 62*59+43=3701.
        int result = 1;
        Object $lineNum = this.getLineNum();
        result = result * PRIME + ($lineNum == null ? 43 : $lineNum.hashCode());
        Object $failReason = this.getFailReason();
        result = result * PRIME + ($failReason == null ? 43 : $failReason.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "FscPayConfigBatchImportFileInfoCallbackItemBO(lineNum=" + this.getLineNum() + ", failReason=" + this.getFailReason() + ")";
    }
}
