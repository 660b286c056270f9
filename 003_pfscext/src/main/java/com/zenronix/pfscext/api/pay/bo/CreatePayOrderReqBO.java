/*
 * Request object for creating a payment order. It adds six string fields, each with a getter and
 * setter, on top of the shared request base class. No setter checks or converts its value, so null
 * or empty strings are passed on unchanged.
 */
package com.zenronix.pfscext.api.pay.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

/**
 * @Description  创建支付订单Bo
 */
public class CreatePayOrderReqBO extends PfscExtReqBaseBO {

    private String id;

    /**
     * Method, order type, channel and bank type are free-text strings here, and this class does
     * not limit them to a fixed set of codes.
     */
    private String payMethod;

    /**
     * The client IP address is kept as plain text, with no format check.
     */
    private String ipAddress;

    private String paymentOrderType;

    private String payChannel;

    private String bankType;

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
}
