package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiForConfirmQryPlatAndServiceFeeListReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiForConfirmQryPlatAndServiceFeeListRspBO;

/**
 * 服务费和平台使用费查询接口
 */
public interface BusiForConfirmQryPlatAndServiceFeeService {

    /*
        查询平台使用费、服务费列表接口
     */
    BusiForConfirmQryPlatAndServiceFeeListRspBO busiQryPlatUseFeeServiceFeeInfoList(BusiForConfirmQryPlatAndServiceFeeListReqBO reqBO);
}
