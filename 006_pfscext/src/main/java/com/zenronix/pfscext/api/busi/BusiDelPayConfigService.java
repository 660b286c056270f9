/*
 * Declares one remote delete call for pay configuration that returns a base response. That
 * response holds the outcome, since no domain-specific result is returned.
 */
package com.zenronix.pfscext.api.busi;

import com.ohaotian.plugin.base.bo.RspBaseBO;
import com.zenronix.pfscext.api.busi.bo.DelPayConfigFscReqBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiDelPayConfigService {

    /**
     * 中台 支付方式设置 删除
     * <p>
     * 中台 支付方式设置 删除
     *
     * @param delReqBo 请求参数
     */
    public RspBaseBO delPayConfig(DelPayConfigFscReqBo delReqBo);
}
