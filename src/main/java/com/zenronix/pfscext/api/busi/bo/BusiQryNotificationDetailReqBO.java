/*
 * Holds the search keys for a paged query of one settlement notification's details: the
 * notification number, order and external order ids, invoice code and number, and a free-text
 * combined query string. All values are plain strings stored as given.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

public class BusiQryNotificationDetailReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = 160100266187577135L;

    /**
     * 结算单号
     */
    private String notificationNo;
    /**
     * 采购订单编号
     */
    private String purchaseOrderCode;

    /**
     * 外部订单号
     */
    private String extOrderId;

    /**
     * 发票代码
     */
    private String invoiceCode;

    /**
     * 发票号码
     */
    private String invoiceNo;

    /**
     * 组合查询条件
     */
    private String combinationQuery;

    public String getNotificationNo() {
        return notificationNo;
    }

    public void setNotificationNo(String notificationNo) {
        this.notificationNo = notificationNo;
    }

    public String getPurchaseOrderCode() {
        return purchaseOrderCode;
    }

    public void setPurchaseOrderCode(String purchaseOrderCode) {
        this.purchaseOrderCode = purchaseOrderCode;
    }

    public String getExtOrderId() {
        return extOrderId;
    }

    public void setExtOrderId(String extOrderId) {
        this.extOrderId = extOrderId;
    }

    @Override
    public String toString() {
        // Prints only notificationNo, purchaseOrderCode and extOrderId, with no space after each
        // comma; the invoice fields and combinationQuery are left out of this text.
        return "BusiQryNotificationDetailReqBO [notificationNo=" + notificationNo + ",purchaseOrderCode=" + purchaseOrderCode + ",extOrderId=" + extOrderId + "]";
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getCombinationQuery() {
        return combinationQuery;
    }

    /**
     * combinationQuery is kept alongside the specific fields; this class does not split it or
     * check it against them.
     */
    public void setCombinationQuery(String combinationQuery) {
        this.combinationQuery = combinationQuery;
    }
}
