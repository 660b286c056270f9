package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

/**
 * Detail query by settlement number, purchase order code or external order id. All three are
 * optional strings; paging comes from the base class.
 */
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
        // Prints only the three own fields, not the inherited paging values.
        return "BusiQryNotificationDetailReqBO [notificationNo=" + notificationNo + ",purchaseOrderCode=" + purchaseOrderCode + ",extOrderId=" + extOrderId + "]";
    }


}
