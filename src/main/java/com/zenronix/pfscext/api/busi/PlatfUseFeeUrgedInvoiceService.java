package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PlatfUseFeeUrgedInvoiceReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * <p>
 * Description: 财务催开发票
 * </p>
 * <br>
 */
public interface PlatfUseFeeUrgedInvoiceService {

    /**
     * 财务催开发票
     *
     * @return 返回类型
     */
    PfscExtRspBaseBO update(PlatfUseFeeUrgedInvoiceReqBO reqBO);
}
