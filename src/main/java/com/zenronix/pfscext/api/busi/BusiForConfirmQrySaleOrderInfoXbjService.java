package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiForConfirmQrySaleOrderInfoXbjReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiForConfirmQrySaleOrderXbjListRspBO;

/**
 * @Description: 服务费/平台使用费兑付记录查询接口
 */
public interface BusiForConfirmQrySaleOrderInfoXbjService {

    /**
     * 系统及人工处理不预收确认查询
     */
    BusiForConfirmQrySaleOrderXbjListRspBO query(BusiForConfirmQrySaleOrderInfoXbjReqBO busiForConfirmQrySaleOrderInfoXbjReqBO);
}
