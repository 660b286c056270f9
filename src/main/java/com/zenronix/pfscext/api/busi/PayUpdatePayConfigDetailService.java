/*
 * Maps a PayConfigDetailReqBo to a PayConfigDetailRspBo through one remote update operation,
 * published for HSF calls under version 1.0.0 and group FSC_GROUP_DEV.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PayConfigDetailReqBo;
import com.zenronix.pfscext.api.busi.bo.PayConfigDetailRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 修改支付配置详情
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface PayUpdatePayConfigDetailService {
    /**
     * The declared types carry no Update in their names, unlike the method and its parameter.
     */
    PayConfigDetailRspBo payUpdatePayConfigDetail(PayConfigDetailReqBo payUpdatePayConfigDetailReqBo);
}
