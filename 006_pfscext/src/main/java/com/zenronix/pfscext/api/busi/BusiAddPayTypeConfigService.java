/*
 * Declares one remote call that adds a pay-type configuration. It is kept apart from the
 * pay-config and detail contracts and uses its own request and response types.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.AddPayTypeConfigFscReqBo;
import com.zenronix.pfscext.api.busi.bo.AddPayTypeConfigFscRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiAddPayTypeConfigService {

    /**
     * 支付方式设置新增
     * <p>
     * 企业融CrMeanPayConfig
     *
     * @param reqBo 请求参数
     * @return 对象信息
     */
    public AddPayTypeConfigFscRspBo addPayTypeConfig(AddPayTypeConfigFscReqBo reqBo);
}
