/*
 * Response object that pairs one notificationNo with a list of invoiceNos, on top of the fields
 * inherited from PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.util.List;

public class BusiCancelInvoiceRspBO extends PfscExtRspBaseBO {
    /**
     * The serialVersionUID is fixed at 1L.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 单据编号
     */
    private String notificationNo;
    /**
     * 取消发票编号
     */
    private List<String> invoiceNos;

    public String getNotificationNo() {
        return notificationNo;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this response.
     */
    public List<String> getInvoiceNos() {
        return invoiceNos;
    }

    public void setNotificationNo(String notificationNo) {
        this.notificationNo = notificationNo;
    }

    public void setInvoiceNos(List<String> invoiceNos) {
        this.invoiceNos = invoiceNos;
    }

    @Override
    public String toString() {
        // Prints only notificationNo and invoiceNos; the inherited base fields are left out.
        return "BusiCancelInvoiceRspBO [notificationNo=" + notificationNo + ", invoiceNos=" + invoiceNos + "]";
    }


}
