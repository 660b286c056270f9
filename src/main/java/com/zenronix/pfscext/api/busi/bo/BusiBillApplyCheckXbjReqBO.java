/*
 * Request for the service-agreement check, carrying the payment order numbers to check; the list
 * is documented as required, but the class itself only stores it.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

/**
 * @ClassName : BusiBillApplyCheckXbjReqBO
 * @Description :
 * <p>服务协议表校验接口</p>
 */
public class BusiBillApplyCheckXbjReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -6847444353464927937L;

    /**
     * 支付指令单号 必填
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
        // Puts the base class's text first so inherited fields print before payOrderNos; a null
        // list prints as the word null.
        return super.toString() + "BusiBillApplyCheckXbjReqBO{" +
                "payOrderNos=" + payOrderNos +
                '}';
    }
}
