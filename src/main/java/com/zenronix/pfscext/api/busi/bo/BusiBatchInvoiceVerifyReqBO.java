/*
 * Request object that carries a list of notificationNos and an Integer signMode on top of the
 * fields inherited from PfscExtReqBaseBO. It only stores these values.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

public class BusiBatchInvoiceVerifyReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 4843853916851598782L;
    /**
     * 单据编号
     */
    private List<String> notificationNos;
    /**
     * 验签方式
     */
    private Integer signMode;

    public List<String> getNotificationNos() {
        return notificationNos;
    }

    public void setNotificationNos(List<String> notificationNos) {
        this.notificationNos = notificationNos;
    }

    /**
     * signMode is boxed, so it is null when not set. Nothing here limits which values it may take.
     */
    public Integer getSignMode() {
        return signMode;
    }

    public void setSignMode(Integer signMode) {
        this.signMode = signMode;
    }

    @Override
    public String toString() {
        // Prints only this class's two fields; the inherited base fields are not shown.
        return "BusiBatchInvoiceVerifyReqBO [notificationNos=" + notificationNos + ", signMode=" + signMode + "]";
    }
}
