/*
 * Request listing the payment order numbers for a batch platform-fee invoice application. The
 * setter keeps the caller's list itself, so later additions or removals on that list show here.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

/**
 * 平台使用费批量开票申请
 *
 **/
public class BusiPlatfUseFeeBatchInvoiceApplyReqBO extends PfscExtReqBaseBO {


    private static final long serialVersionUID = 5033912838766569136L;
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
        return "BusiPlatfUseFeeBatchInvoiceApplyReqBO [payOrderNos=" + payOrderNos + "]";
    }
}
