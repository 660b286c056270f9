/*
 * Declares one remote call that adds a pay-config master record from a request object. Detail rows
 * go through a separate contract with its own request type.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.AddPayConfigFscReqBo;
import com.zenronix.pfscext.api.busi.bo.AddPayConfigFscRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiAddPayConfigService {

    /**
     * 新增付款方式设置主表
     *
     * @param reqBo 请求参数
     * @return 对象信息
     */
    public AddPayConfigFscRspBo addPayConfig(AddPayConfigFscReqBo reqBo);
}
