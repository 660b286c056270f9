package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PlatfUseFeeUpdateInvoiceInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * <p>
 * Description: 修改发票信息更新
 * </p>
 * <br>
 */
public interface PlatfUseFeeUpdateInvoiceInfoService {

    /**
     * 修改发票信息
     *
     * @return 返回类型
     */
    PfscExtRspBaseBO update(PlatfUseFeeUpdateInvoiceInfoReqBO reqBO);

}
