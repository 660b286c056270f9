package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PlatfUseFeeToBeMailedInvoiceListReqBO;
import com.zenronix.pfscext.api.busi.bo.PlatfUseFeeToBeMailedInvoiceListRspBO;

/**
 * <p>
 * Description: 待邮寄发票
 * </p>
 * <br>
 */
public interface PlatfUseFeeToBeMailedInvoiceListService {

    /**
     * 查询待邮寄发票列表
     *
     * @return 返回类型
     */
    PlatfUseFeeToBeMailedInvoiceListRspBO queryToBeMailedInvoice(PlatfUseFeeToBeMailedInvoiceListReqBO reqBO);

}
