/*
 * Declares one call that returns the full enterprise-account list, using this module's own request
 * and response types.
 */
package com.zenronix.pfscext.external.umc.api;

import com.zenronix.pfscext.external.umc.bo.FscUmcQryEnterpriseAccountListAbilityReqBO;
import com.zenronix.pfscext.external.umc.bo.FscUmcQryEnterpriseAccountListAbilityRspBO;

/**
 * 查询企业账户列表
 */
public interface FscUmcQryEnterpriseAccountListExternalService {
    FscUmcQryEnterpriseAccountListAbilityRspBO qryEnterpriseAccountAll(FscUmcQryEnterpriseAccountListAbilityReqBO reqBo);
}
