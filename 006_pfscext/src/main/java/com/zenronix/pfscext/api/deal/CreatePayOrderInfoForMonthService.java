/*
 * Declares one HSF operation, add, turning a CreatePayOrderInfoForMonthReqBO into a
 * CreatePayOrderInfoForMonthRspBO.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.deal.bo.CreatePayOrderInfoForMonthReqBO;
import com.zenronix.pfscext.api.deal.bo.CreatePayOrderInfoForMonthRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 按服务费月度结算单生成付款单
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0",invokeTypes = ServiceInvokeType.HSF)
public interface CreatePayOrderInfoForMonthService {
    /**
     * The parameter shares the method's name, which Java allows because methods and variables live
     * in separate namespaces.
     */
    CreatePayOrderInfoForMonthRspBO add(CreatePayOrderInfoForMonthReqBO add);
}
