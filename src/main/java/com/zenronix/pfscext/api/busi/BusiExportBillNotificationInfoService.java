package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQryNotificationListReqBO;
import com.zenronix.pfscext.api.busi.vo.BusiExportBillNotificationInfoVO;

import java.util.List;

/**
 * 开票通知单列表导出数据查询
 */
public interface BusiExportBillNotificationInfoService {
    /**
     * 通知单导出
     */
    List<BusiExportBillNotificationInfoVO> qryNotifyList(BusiQryNotificationListReqBO req);
}
