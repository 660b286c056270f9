package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PayPlatfUseFeeListReqBO;
import com.zenronix.pfscext.api.busi.bo.PayPlatfUseFeeListRspBO;

/**
 * 功能描述: 平台使用费列表接口
 */
public interface PayPlatfUseFeeListService {

    /**
     * 功能描述: 平台使用费列表及包含的个数
     * @param: [payPlatfUseFeeListReqBO]
     * @return: com.zenronix.pfscext.api.busi.bo.PayPlatfUseFeeListRspBO
     */
    PayPlatfUseFeeListRspBO platfUseFeeList(PayPlatfUseFeeListReqBO payPlatfUseFeeListReqBO);

}
