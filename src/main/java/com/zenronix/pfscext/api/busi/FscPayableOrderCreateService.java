package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscPayableOrderCreateReqBO;
import com.zenronix.pfscext.api.busi.bo.FscPayableOrderCreateRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 描述 ：应付单创建API
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface FscPayableOrderCreateService {
    /**
     * This response type is com.zenronix.pfscext.api.busi.bo.FscPayableOrderCreateRspBO, not the
     * class of the same name in api.deal.bo.
     */
    FscPayableOrderCreateRspBO createPayableOrder(FscPayableOrderCreateReqBO reqBO);
}
