package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.busi.bo.BusiReconcilitionRepBO;
import com.zenronix.pfscext.api.busi.bo.BusiReconcilitionRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * <p>
 * 功能描述: 调账基础服务
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface BusiZmReconcilitionService {
    /**
     * 功能：调账登记
     * @param reqBO
     * @return
     */
    BusiReconcilitionRspBO registerReconcilition(BusiReconcilitionRepBO reqBO);

}
