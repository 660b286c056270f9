/*
 * Carries the settlement numbers to verify in one batch and a sign mode, on top of the inherited
 * base request fields.
 */
package com.zenronix.pfscext.api.comb.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

public class FscBatchInvoiceVerifyCombReqBO extends PfscExtReqBaseBO {
    private static final long serialVersionUID = -6096925898652791097L;

    // 结算单编号
    private List<String> notificationNos;

    // 签字方式
    private Integer signMode;

    public List<String> getNotificationNos() {
        return notificationNos;
    }

    /**
     * Stores the caller's list, not a copy, so later edits to it show through the getter.
     */
    public void setNotificationNos(List<String> notificationNos) {
        this.notificationNos = notificationNos;
    }

    public Integer getSignMode() {
        return signMode;
    }

    public void setSignMode(Integer signMode) {
        this.signMode = signMode;
    }

    @Override
    public String toString() {
        // Base fields print first, joined straight to this class's name with no separator.
        return super.toString() +
                "FscBatchInvoiceVerifyCombReqBO{" +
                "notificationNos=" + notificationNos +
                ", signMode=" + signMode +
                '}';
    }
}
