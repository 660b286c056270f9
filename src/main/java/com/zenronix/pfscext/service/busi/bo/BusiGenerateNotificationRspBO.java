package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.po.BillNotificationInfoExt;
import lombok.Data;

/**
 * 生成开票通知返回
 */
@Data
public class BusiGenerateNotificationRspBO extends PfscExtRspBaseBO {
    /**
     * 开票通知相关信息
     */
    private BillNotificationInfoExt billNotificationInfoExt;

    /**
     * 开票通知单号
     */
    private String notificationNo;
}
