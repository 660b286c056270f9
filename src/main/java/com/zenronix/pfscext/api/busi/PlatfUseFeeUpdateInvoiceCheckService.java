package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PlatfUseFeeUpdateInvoiceCheckReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * <p>
 * Description: 修改发票信息校验
 * </p>
 * <br>
 */
public interface PlatfUseFeeUpdateInvoiceCheckService {
    /**
     * 修改发票信息校验
     *
     * @return 返回类型
     */
    PfscExtRspBaseBO query(PlatfUseFeeUpdateInvoiceCheckReqBO reqBO);

}
