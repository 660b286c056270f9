/*
 * Declares one remote call that produces an invoice notification from a request object. It shares
 * its request and response types with the supplier-initiated notification contract.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiNotificationReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiNotificationSubmitService {

	/**
	 * 生成开票通知单入口
	 * @param reqBO
	 * @return
	 */
	BusiNotificationRspBO makeNotify(BusiNotificationReqBO reqBO);
}
