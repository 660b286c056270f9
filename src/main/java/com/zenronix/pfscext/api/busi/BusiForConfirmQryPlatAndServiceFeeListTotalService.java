package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiForConfirmQryPlatAndServiceFeeListReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiForConfirmQryPlatAndServiceFeeListRspBO;

/**
 * 平台使用费、服务费列表查询主接口
 */
public interface BusiForConfirmQryPlatAndServiceFeeListTotalService {
    /**
     * 查询平台使用费、服务费主接口
     */
    BusiForConfirmQryPlatAndServiceFeeListRspBO busiQryPlatAndServiceFeeInfoListTotal(BusiForConfirmQryPlatAndServiceFeeListReqBO reqBO);
}
