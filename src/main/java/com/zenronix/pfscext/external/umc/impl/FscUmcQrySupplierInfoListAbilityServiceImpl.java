/*
 * Forwards supplier-info queries unchanged to the UMC supplier service, reusing UMC's request and
 * response types. This layer adds no mapping, validation or error handling.
 */
package com.zenronix.pfscext.external.umc.impl;

import com.zenronix.pfscext.external.umc.api.FscUmcQrySupplierInfoListAbilityService;
import com.zenronix.umcext.ability.supplier.UmcQrySupplierInfoListAbilityService;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoListAbilityReqBO;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoListAbilityRspBO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 查询供应商信息对内实现
 */
@Service
public class FscUmcQrySupplierInfoListAbilityServiceImpl implements FscUmcQrySupplierInfoListAbilityService {

    @Autowired
    private UmcQrySupplierInfoListAbilityService umcQrySupplierInfoListAbilityService;

    @Override
    public UmcQrySupplierInfoListAbilityRspBO qrySupplierInfoList(UmcQrySupplierInfoListAbilityReqBO umcReqBO){
        // The request reference is passed through as received, so even a null request reaches the
        // UMC service as is.
        return umcQrySupplierInfoListAbilityService.qrySupplierInfoList(umcReqBO);
    }
}
