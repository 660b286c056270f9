package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PlatfUseFeeQryUpdateInvoiceInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.PlatfUseFeeQryUpdateInvoiceInfoRspBO;

/**
 * <p>
 * Description: 修改发票信息查询
 * </p>
 * <br>
 */
public interface PlatfUseFeeQryUpdateInvoiceInfoService {

    /**
     * 修改发票信息查询
     *
     * @return 返回类型
     */
    PlatfUseFeeQryUpdateInvoiceInfoRspBO query(PlatfUseFeeQryUpdateInvoiceInfoReqBO reqBO);
}
