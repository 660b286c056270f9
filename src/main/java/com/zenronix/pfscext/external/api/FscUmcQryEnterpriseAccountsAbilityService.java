package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.FscSupplierPageRspBo;
import com.zenronix.pfscext.external.api.bo.FscUmcEnterpriseAccountBO;
import com.zenronix.pfscext.external.api.bo.FscUmcQryEnterpriseAccountsAbilityReqBO;

import java.util.List;

/**
 * 查询企业账号服务
 */
public interface FscUmcQryEnterpriseAccountsAbilityService {

    /**
     * 查询企业账号服务
     *
     * @param umcQryEnterpriseAccountsAbilityReqBO
     * @return
     */
    FscSupplierPageRspBo<FscUmcEnterpriseAccountBO> qryEnterpriseAccounts(FscUmcQryEnterpriseAccountsAbilityReqBO umcQryEnterpriseAccountsAbilityReqBO);

    /**
     * 查询当前机构id及其子集机构id
     * @param orgId 当前机构id
     * @return 当前机构id及其子集机构id
     */
    List<Long> qryOrgIdList(Long orgId);
}
