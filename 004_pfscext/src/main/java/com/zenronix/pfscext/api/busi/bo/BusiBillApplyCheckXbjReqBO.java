/*
 * Request object that adds a list of payOrderNos to the fields inherited from PfscExtReqBaseBO. It
 * only stores and prints that list and does no checks of its own.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

/**
 * description: 单据所属中心与单位验证接口请求参数
 */
public class BusiBillApplyCheckXbjReqBO extends PfscExtReqBaseBO {
    private static final long serialVersionUID = -6847444353464927937L;
    /**
     * 单据编号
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
        // The base class text comes first, so log lines show the inherited fields before
        // payOrderNos. A null list prints as the word null.
        return super.toString() +
                "BusiBillApplyCheckXbjReqBO{" +
                "payOrderNos=" + payOrderNos +
                '}';
    }
}
