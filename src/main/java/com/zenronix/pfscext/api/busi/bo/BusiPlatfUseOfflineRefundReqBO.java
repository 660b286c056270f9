/*
 * Request listing the payment order numbers for an offline platform-fee refund, shaped like the
 * batch invoice request. The list is stored by reference and may be null or empty.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

/**
 * 平台使用费线下退款
 *
 **/
public class BusiPlatfUseOfflineRefundReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 1534720029335318309L;

    /**
     * 付款订单号列表
     */
    private List<String> payOrderNos;

    public List<String> getPayOrderNos() {
        return payOrderNos;
    }

    public void setPayOrderNos(List<String> payOrderNos) {
        this.payOrderNos = payOrderNos;
    }

    @Override
    public String toString() {
        return "BusiPlatfUseOfflineRefundReqBO [payOrderNos=" + payOrderNos + "]";
    }
}
