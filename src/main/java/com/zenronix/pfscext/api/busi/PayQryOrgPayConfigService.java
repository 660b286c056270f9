package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PayQryOrgPayConfigRspBO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;

/**
 * 功能描述: 机构支付配置详情查询接口
 */
public interface PayQryOrgPayConfigService {

    /**
     * 功能描述: 查询机构支付配置详情
     */
    PayQryOrgPayConfigRspBO query(PfscExtReqBaseBO payQryOrgPayConfigReqBO);
}
