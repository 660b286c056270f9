package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiAfterSaleCompleteReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 售后完结服务接口
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = ServiceInvokeType.Dubbo)
public interface BusiAfterSaleCompleteService {

    /**
     * 售后完结服务接口
     *
     * @param busiAfterSaleCompleteReqBO
     * @return
     */
    PfscExtRspBaseBO process(BusiAfterSaleCompleteReqBO busiAfterSaleCompleteReqBO);
}
