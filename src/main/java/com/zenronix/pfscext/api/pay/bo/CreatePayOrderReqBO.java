/*
 * Request payload for creating a payment order. It carries the order id, how and through which
 * channel and gateway to pay, the payer's IP address, return URLs for online and offline payment,
 * and the purchaser's certificate info, on top of the fields inherited from the request base.
 * Every field starts null and is filled only through its setter, with no validation or defaulting.
 */
package com.zenronix.pfscext.api.pay.bo;

import com.zenronix.pfscext.api.aisino.bo.CorpIdInfoBO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;

/**
 * description: 创建支付订单相关参数
 */
public class CreatePayOrderReqBO extends PfscExtReqBaseBO{
    /**
     * Kept as a string, so no numeric or format check happens here.
     */
    private String id;//支付单id
    private String payMethod;//支付方式
    private String ipAddress;//ip地址
    private String paymentOrderType;//支付类型

    private String payChannel;//支付渠道

    private String bankType;//网关类型

    private String webUrl;//商家返回url
    /**
     * Separate from webUrl; neither falls back to the other when one is null.
     */
    private String offlineWebUrl;//线下支付返回url
    /**
     * The setter stores the caller's object itself, not a copy, so later changes to that object
     * show through the getter.
     */
    private CorpIdInfoBO purchaseCorpInfo;//采购方证件信息

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getPaymentOrderType() {
        return paymentOrderType;
    }

    public void setPaymentOrderType(String paymentOrderType) {
        this.paymentOrderType = paymentOrderType;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getBankType() {
        return bankType;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getOfflineWebUrl() {
        return offlineWebUrl;
    }

    public void setOfflineWebUrl(String offlineWebUrl) {
        this.offlineWebUrl = offlineWebUrl;
    }

    public CorpIdInfoBO getPurchaseCorpInfo() {
        return purchaseCorpInfo;
    }

    public void setPurchaseCorpInfo(CorpIdInfoBO purchaseCorpInfo) {
        this.purchaseCorpInfo = purchaseCorpInfo;
    }
}
