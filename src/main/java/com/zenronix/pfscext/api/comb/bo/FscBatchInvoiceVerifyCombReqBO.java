/*
 * Request bean that adds a list of notification numbers and a sign mode to the base request
 * fields, with plain accessors and a toString.
 */
package com.zenronix.pfscext.api.comb.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

/**
 * Inherits the base request fields, whose text leads toString's output.
 */
public class FscBatchInvoiceVerifyCombReqBO extends PfscExtReqBaseBO {
    /**
     * Fixed serialization version; changing it breaks reading instances written under the old
     * value.
     */
    private static final long serialVersionUID = -6096925898652791097L;
    /**
     * 通知单号数组
     */
    private List<String> notificationNos;

    /**
     * 签名方式 0排序分段，1排序，2分段，3拼参数
     */
    private Integer signMode;


    /**
     * Returns the stored reference, or null if never set.
     */
    public List<String> getNotificationNos() {
        return notificationNos;
    }

    /**
     * Stores the caller's list reference without copying, so later edits to that list show here.
     */
    public void setNotificationNos(List<String> notificationNos) {
        this.notificationNos = notificationNos;
    }

    /**
     * May return null, since the field is a boxed Integer.
     */
    public Integer getSignMode() {
        return signMode;
    }

    /**
     * Accepts any Integer, including null, without range checks.
     */
    public void setSignMode(Integer signMode) {
        this.signMode = signMode;
    }

    /**
     * Output starts with the superclass text; list elements print through List.toString and a null
     * signMode prints as null.
     */
    @Override
    public String toString() {
        // Example: notificationNos [A1, B2] and signMode 1 give ...{notificationNos=[A1, B2],
        // signMode=1}.
        return super.toString() + "FscBatchInvoiceVerifyCombReqBO{" +
                "notificationNos=" + notificationNos +
                ", signMode=" + signMode +
                '}';
    }
}
