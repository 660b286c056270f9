package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiOrderHandUpReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiOrderHandUpRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 订单挂起
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiOrderHandUpService {
    /**
     * 设置代付订单可挂起状态
     * @param busiOrderHandUpReqBO
     * @return
     */
     BusiOrderHandUpRspBO updateHandUpOrder(BusiOrderHandUpReqBO busiOrderHandUpReqBO);
}
