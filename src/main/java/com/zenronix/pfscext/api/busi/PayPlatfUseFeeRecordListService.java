package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PayPlatfUseFeeRecordListReqBO;
import com.zenronix.pfscext.api.busi.bo.PayPlatfUseFeeRecordListRspBO;

/**
 * 功能描述: 分页查询平台使用费详情接口
 */
public interface PayPlatfUseFeeRecordListService {

    /**
     * 功能描述: 分页查询平台使用费详情
     * @param: [payPlatfUseFeeRecordListReqBO]
     * @return: com.zenronix.pfscext.api.busi.bo.PayPlatfUseFeeRecordListRspBO
     */
    PayPlatfUseFeeRecordListRspBO platfUseFeeRecordList(
            PayPlatfUseFeeRecordListReqBO payPlatfUseFeeRecordListReqBO);

}
