/*
 * Declares one remote call that adds a settlement-mode record from a request object and returns a
 * response object. Removal goes through a separate contract that returns a plain base response.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.AddSettlementModeFscReqBo;
import com.zenronix.pfscext.api.busi.bo.AddSettlementModeFscRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiAddSettlementModeService {

    /**
     * 机构回款设置新增
     * 企业融CrMeanCollConfig
     *
     * @param reqBo 请求参数
     * @return 对象信息
     */
    public AddSettlementModeFscRspBo addSettlementMode(AddSettlementModeFscReqBo reqBo);
}
