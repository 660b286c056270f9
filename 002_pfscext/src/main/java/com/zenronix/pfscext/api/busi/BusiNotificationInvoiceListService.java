package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiNotificationInvoiceListReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationInvoiceListRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 发票明细服务
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiNotificationInvoiceListService {

    /**
   	 * 发票明细服务
   	 * @param busiNotificationInvoiceListReqBO
   	 * @return
   	 */
   	BusiNotificationInvoiceListRspBO notifiInvoiceList(BusiNotificationInvoiceListReqBO busiNotificationInvoiceListReqBO);

}
