/*
 * Declares the single call that reports a document's status to the payment center for offline
 * corporate payments.
 */
package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.BusiPayOfflineNotifyServiceReqBO;
import com.zenronix.pfscext.external.api.bo.BusiPayOfflineNotifyServiceRspBO;

/**
 * 通知支付中心单据状态（线下对公支付用）
 */
public interface BusiPayOfflineNotifyService {
    BusiPayOfflineNotifyServiceRspBO notifyPayCenter(BusiPayOfflineNotifyServiceReqBO reqBO);
}
