package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQryNotificationListSelfUseReqBO;
import com.zenronix.pfscext.api.busi.vo.BillNotificationInfoVO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

/**
 * @Description 通知书分页查询，自用小模型服务
 */
public interface BusiQryNotificationListSelfUseService {
    /**
     * 通知书分页查询
     * @param reqBO 请求
     * @return 响应
     */
    PfscExtRspPageBaseBO<BillNotificationInfoVO> query(BusiQryNotificationListSelfUseReqBO reqBO);
}
