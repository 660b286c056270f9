/*
 * Declares one remote call that processes an order payment from a request object and returns a
 * response object that carries the outcome.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiOrderPayReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiOrderPayRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiOrderPayService {

    /**
     * 订单支付入口
     * @param reqBO
     * @return
     */
    BusiOrderPayRspBO makingOrderPay(BusiOrderPayReqBO reqBO);

}
