/*
 * Converts the external enterprise-account request to the UMC request type through a JSON round
 * trip. It then calls the UMC account service and converts that service's list response back into
 * the external response type the same way.
 */
package com.zenronix.pfscext.external.umc.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.external.umc.api.FscUmcQryEnterpriseAccountListExternalService;
import com.zenronix.pfscext.external.umc.bo.FscUmcQryEnterpriseAccountListAbilityReqBO;
import com.zenronix.pfscext.external.umc.bo.FscUmcQryEnterpriseAccountListAbilityRspBO;
import com.zenronix.umcext.ability.account.UmcQryEnterpriseAccountListAbilityService;
import com.zenronix.umcext.ability.account.bo.UmcEnterpriseAccountAbilityBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountListAbilityReqBO;
import com.zenronix.umcext.bo.base.UmcRspListBO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 查询企业账户列表
 */
@Service
public class FscUmcQryEnterpriseAccountListExternalServiceImpl implements FscUmcQryEnterpriseAccountListExternalService {

    @Autowired
    private UmcQryEnterpriseAccountListAbilityService umcQryEnterpriseAccountListAbilityService;

    @Override
    public FscUmcQryEnterpriseAccountListAbilityRspBO qryEnterpriseAccountAll(FscUmcQryEnterpriseAccountListAbilityReqBO reqBo) {
        // Values are carried only for properties whose JSON names match between the two request
        // types.
        UmcQryEnterpriseAccountListAbilityReqBO umcReqBo = JSON.parseObject(JSON.toJSONString(reqBo), UmcQryEnterpriseAccountListAbilityReqBO.class);
        UmcRspListBO<UmcEnterpriseAccountAbilityBO> umcRspBo = umcQryEnterpriseAccountListAbilityService.qryEnterpriseAccountAll(umcReqBo);
        // Unlike the conversions in the account-list adapter, this serialization sets no
        // NotWriteDefaultValue. Primitive fields at 0 or false are written and overwrite the
        // external response's initial values.
        return JSON.parseObject(JSON.toJSONString(umcRspBo), FscUmcQryEnterpriseAccountListAbilityRspBO.class);
    }
}
