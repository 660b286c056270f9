/*
 * Forwards the organization-detail query straight to the UMC organization service. It passes the
 * same request object and returns that service's response unchanged. There is no conversion,
 * logging or error handling, so any exception from the UMC call reaches the caller as is.
 */
package com.zenronix.pfscext.external.umc.impl;

import com.zenronix.pfscext.external.umc.api.FscUmcEnterpriseOrgQueryAbilityService;
import com.zenronix.umc.ability.bo.UmcEnterpriseOrgDetailAbilityRspBO;
import com.zenronix.umc.ability.bo.UmcEnterpriseOrgQueryAbilityReqBO;
import com.zenronix.umc.ability.org.UmcEnterpriseOrgQueryAbilityService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 机构详情查询接口
 */
@Service
public class FscUmcEnterpriseOrgQueryAbilityServiceImpl implements FscUmcEnterpriseOrgQueryAbilityService {

    @Autowired
    private UmcEnterpriseOrgQueryAbilityService umcEnterpriseOrgQueryAbilityService;

    @Override
    public UmcEnterpriseOrgDetailAbilityRspBO queryEnterpriseOrgByDetail(UmcEnterpriseOrgQueryAbilityReqBO reqBo){
        // The UMC response object itself is returned, so callers receive UMC's type.
        return umcEnterpriseOrgQueryAbilityService.queryEnterpriseOrgByDetail(reqBo);
    }
}
