/*
 * Response of the timed task that fetches invoice and fee data, wrapping one busi-layer result per
 * item in a list alongside the inherited base response fields.
 */
package com.zenronix.pfscext.api.comb.bo;

import com.zenronix.pfscext.api.busi.bo.BusiGetInvoiceServiceRspBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.util.List;

/**
 * 定时任务获取发票代垫物流费服务服务费 rspBO
 */
public class FscTimedTaskGetInvoiceServiceCombRspBO extends PfscExtRspBaseBO {


    private static final long serialVersionUID = -1583131812198677953L;

    /**
     * Package-private, so code outside this package reaches the list only through the accessors.
     */
    List<BusiGetInvoiceServiceRspBO> rspBOList;

    public List<BusiGetInvoiceServiceRspBO> getRspBOList() {
        return rspBOList;
    }

    public void setRspBOList(List<BusiGetInvoiceServiceRspBO> rspBOList) {
        this.rspBOList = rspBOList;
    }

    @Override
    public String toString() {
        return "FscTimedTaskGetInvoiceServiceRspBO{" +
                '}';
    }
}
