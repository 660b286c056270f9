/*
 * Declares the single call for fetching one organization's detail, using the UMC ability request
 * and response types directly.
 */
package com.zenronix.pfscext.external.umc.api;

import com.zenronix.umc.ability.bo.UmcEnterpriseOrgDetailAbilityRspBO;
import com.zenronix.umc.ability.bo.UmcEnterpriseOrgQueryAbilityReqBO;

/**
 * 机构详情查询接口
 */
public interface FscUmcEnterpriseOrgQueryAbilityService {

    UmcEnterpriseOrgDetailAbilityRspBO queryEnterpriseOrgByDetail(UmcEnterpriseOrgQueryAbilityReqBO reqBo);
}
