package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiNotificationReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 开票通知单-供应商发起<br>
 * 1.校验账单状态<br>
 * 2.更新开票方信息、开票通知due出具完成，记录发票出具人、发票出具日期、电子发票已完成<br>
 * 2.如果申请关联质保金，需要判断质保金释放<br>
 * 5.记录变更日志<br>
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiApplyCreateNotificationService {
    /**
     * 开票通知单-供应商发起帐期
     * @param busiNotificationReqBO
     * @return
     */
    BusiNotificationRspBO applyCreateNotification(BusiNotificationReqBO busiNotificationReqBO);

}
