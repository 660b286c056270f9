package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PlatfUseFeeHasMailInvoiceListReqBO;
import com.zenronix.pfscext.api.busi.bo.PlatfUseFeeHasMailInvoiceListRspBO;

/**
 * <p>
 * Description: 查询已邮寄发票列表
 * </p>
 * <br>
 */
public interface PlatfUseFeeHasMailInvoiceListService {

    /**
     * 查询已邮寄发票列表
     *
     * @return 返回类型
     */
    PlatfUseFeeHasMailInvoiceListRspBO queryHasMailInvoice(PlatfUseFeeHasMailInvoiceListReqBO reqBO);

}
