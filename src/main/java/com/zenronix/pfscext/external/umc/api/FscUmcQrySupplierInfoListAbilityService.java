package com.zenronix.pfscext.external.umc.api;

import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoListAbilityReqBO;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoListAbilityRspBO;

/**
 * 查询供应商信息对外接口
 */
public interface FscUmcQrySupplierInfoListAbilityService {

    /**
     * 查询供应商信息
     * Param: umcReqBO
     */
    UmcQrySupplierInfoListAbilityRspBO qrySupplierInfoList(UmcQrySupplierInfoListAbilityReqBO umcReqBO);
}
