/*
 * Declares one remote delete call for settlement-mode records. It takes its own request type and
 * returns a plain base response, not a domain-specific result.
 */
package com.zenronix.pfscext.api.busi;

import com.ohaotian.plugin.base.bo.RspBaseBO;
import com.zenronix.pfscext.api.busi.bo.DelSettlementModeFscReqBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiDelSettlementModeService {

    /**
     * 机构回款设置删除
     *
     * @param delReqBo 请求参数
     * @return
     */
    public RspBaseBO delSettlementMode(DelSettlementModeFscReqBo delReqBo);
}
