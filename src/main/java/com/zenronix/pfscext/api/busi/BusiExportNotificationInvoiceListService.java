package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiExportNotificationInvoiceListReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportNotificationInvoiceListRspBO;

/**
 * @desc 开票通知单导出
 */
public interface BusiExportNotificationInvoiceListService {
    /**
     * 导出开票通知单
     */
    BusiExportNotificationInvoiceListRspBO notifiInvoiceList(BusiExportNotificationInvoiceListReqBO req);
}
