/*
 * Declares two delete calls that reuse the update request and response types of the pay-config and
 * pay-config-detail models, not delete-specific ones. One method works on the whole configuration,
 * and the other is named for removal by detail id.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.UpdatePayConfigDetailFscReqBo;
import com.zenronix.pfscext.api.busi.bo.UpdatePayConfigDetailFscRspBo;
import com.zenronix.pfscext.api.busi.bo.UpdatePayConfigFscReqBo;
import com.zenronix.pfscext.api.busi.bo.UpdatePayConfigFscRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiDelPayTypeConfigService {

    /**
     * 中台 支付方式设置 删除
     *
     * @param reqBo 请求参数
     */
    public UpdatePayConfigFscRspBo deletePayTypeConfig(UpdatePayConfigFscReqBo reqBo);


    /**
     * 支付方式设置详情删除
     *
     * @param reqBo 请求参数
     */
    public UpdatePayConfigDetailFscRspBo deletePayTypeConfigByDetailId(UpdatePayConfigDetailFscReqBo reqBo);
}
