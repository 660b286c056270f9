/*
 * Response for a purchase order detail query, pairing the order header with its list of item
 * lines. The two are set separately, so nothing ties the items to the header or stops either from
 * being null.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.util.List;

/**
 * 获取采购开单详情出参 Bo
 */
public class BusiPurchaseOrderDetailInfoRspBO extends PfscExtRspBaseBO {
    private static final long serialVersionUID = -656966382099124966L;
    /**
     * 采购开单信息
     */
    private PayPurchaseOrderInfoRspBO payPurchaseOrderInfo;
    /**
     * 采购开单明细列表
     */
    private List<PayItemInfoRspBO> payItemList;

    public PayPurchaseOrderInfoRspBO getPayPurchaseOrderInfo() {
        return payPurchaseOrderInfo;
    }

    public void setPayPurchaseOrderInfo(PayPurchaseOrderInfoRspBO payPurchaseOrderInfo) {
        this.payPurchaseOrderInfo = payPurchaseOrderInfo;
    }

    public List<PayItemInfoRspBO> getPayItemList() {
        return payItemList;
    }

    public void setPayItemList(List<PayItemInfoRspBO> payItemList) {
        this.payItemList = payItemList;
    }

    @Override
    public String toString() {
        // Puts the base class text first with no separator, then prints the header and every item
        // through their own toString.
        return super.toString() + "BusiPurchaseOrderDetailInfoRspBO{" +
                "payPurchaseOrderInfo=" + payPurchaseOrderInfo +
                ", payItemList=" + payItemList +
                '}';
    }
}
