package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.BusiUpateIsPayReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * <p>title:更新对账单是否支付</p>
 *
 */
public interface BusiZmUpateIsPayService {
    /**
     * 更新对账单是否支付
     *
     * @param busiUpateIsPayReqBO 请求对象
     * @return
     */
    public PfscExtRspBaseBO updateIsPay(BusiUpateIsPayReqBO busiUpateIsPayReqBO);
}
