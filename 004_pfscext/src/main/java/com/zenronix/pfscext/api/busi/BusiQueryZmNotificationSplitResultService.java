/*
 * Declares the same split-result signature as BusiQueryNotificationSplitResultService and shares
 * both its request type and its response type.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiNotificationExReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationSplitGroupRspBO;

public interface BusiQueryZmNotificationSplitResultService {
    /**
     * 查询单据拆分接口
     */
    BusiNotificationSplitGroupRspBO querySplitResult(BusiNotificationExReqBO busiNotificationExReqBO);
}
