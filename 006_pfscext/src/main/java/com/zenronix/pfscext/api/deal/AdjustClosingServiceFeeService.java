package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.deal.bo.PayOrderInfoDetailReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 服务费结算调整
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0",invokeTypes = ServiceInvokeType.HSF)
public interface AdjustClosingServiceFeeService {
    /**
     * @方法描述：生成付款单
     */
    PfscExtRspBaseBO adjustClosingService(PayOrderInfoDetailReqBO req);
    /**
     * @方法描述：修改付款单状态
     */
    PfscExtRspBaseBO updatePayOrderStatus(PayOrderInfoDetailReqBO req);
}
