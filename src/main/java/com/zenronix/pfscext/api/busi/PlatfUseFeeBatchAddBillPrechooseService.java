package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PlatfUseFeeBatchAddBillPrechooseReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * <p>
 * Description: 批量添加到结算单可选列表
 * </p>
 * <br>
 */
public interface PlatfUseFeeBatchAddBillPrechooseService {

    /**
     * 批量添加到结算单可选列表
     *
     * @return 返回类型
     */
    PfscExtRspBaseBO add(PlatfUseFeeBatchAddBillPrechooseReqBO reqBO);

}
