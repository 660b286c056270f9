package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiForConfirmQryPlatAndServiceFeeListReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiForConfirmQryPlatAndServiceFeeListRspBO;

/**
 * @desc 查询租赁平台使用费和服务保障费列表查询服务接口
 */
public interface BusiForConfirmQryPlatAndServiceFeeService {
    /**
     * 查询租赁平台使用费和服务保障费列表查询
     * @param req 请求参数
     * @return 响应信息
     */
    BusiForConfirmQryPlatAndServiceFeeListRspBO busiQryPlatUseFeeServiceFeeInfoList(BusiForConfirmQryPlatAndServiceFeeListReqBO req);
}
