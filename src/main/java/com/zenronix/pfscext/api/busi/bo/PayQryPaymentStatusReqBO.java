/*
 * Standalone request carrying a pay order number and an identify number; it implements
 * Serializable directly rather than extending the shared request base.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;

/**
 *  请求参数BO
 */
public class PayQryPaymentStatusReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String payOrderNo;//付款单号

    private String identifyNum;//校验码

    /**
     * Static accessor exposing the serialization version constant.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public String getIdentifyNum() {
        return identifyNum;
    }

    public void setIdentifyNum(String identifyNum) {
        this.identifyNum = identifyNum;
    }

    @Override
    public String toString() {
        // Prints both fields; a null value shows as "null".
        return "PayQryPaymentStatusReqBO [payOrderNo=" + payOrderNo + ", identifyNum=" + identifyNum + "]";
    }
}
