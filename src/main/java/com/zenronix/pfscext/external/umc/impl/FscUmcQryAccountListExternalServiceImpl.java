/*
 * Adapts this module's purchasing-unit, member and sub-member queries to three UMC ability
 * services. Each method serializes its external request to JSON and parses it back into the UMC
 * request type. It then calls the matching UMC service and converts the response into the external
 * response type the same way. The methods share no state beyond the injected services, so they can
 * be called in any order.
 */
package com.zenronix.pfscext.external.umc.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zenronix.pfscext.external.umc.api.FscUmcQryAccountListExternalService;
import com.zenronix.pfscext.external.umc.bo.FscUmcMemSubMemQueryExternalReqBO;
import com.zenronix.pfscext.external.umc.bo.FscUmcMemSubMemQueryExternalRspBO;
import com.zenronix.pfscext.external.umc.bo.FscUmcQryAccountListExternalReqBO;
import com.zenronix.pfscext.external.umc.bo.FscUmcQryAccountListExternalRspBO;
import com.zenronix.pfscext.external.umc.bo.FscUmcQryMemListExternalReqBO;
import com.zenronix.pfscext.external.umc.bo.FscUmcQryMemListExternalRspBO;
import com.zenronix.umc.ability.bo.UmcEnterpriseOrgAbilityBO;
import com.zenronix.umc.ability.bo.UmcEnterpriseOrgAbilityReqPageBO;
import com.zenronix.umc.ability.bo.UmcMemSubMemQueryAbilityReqBO;
import com.zenronix.umc.ability.bo.UmcMemSubMemQueryAbilityRspBO;
import com.zenronix.umc.ability.org.UmcEnterpriseOrgQueryAbilityService;
import com.zenronix.umc.ability.user.UmcQrySubMemAbilityService;
import com.zenronix.umc.base.bo.UmcRspListBO;
import com.zenronix.umcext.ability.member.UmcZhQryMemByManagementAbilityService;
import com.zenronix.umcext.ability.member.bo.UmcZhQryMemByManagementAbilityReqBO;
import com.zenronix.umcext.ability.member.bo.UmcZhQryMemByManagementAbilityRspBO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FscUmcQryAccountListExternalServiceImpl implements FscUmcQryAccountListExternalService {

    @Autowired
    private UmcEnterpriseOrgQueryAbilityService umcEnterpriseOrgQueryAbilityService;
    @Autowired
    private UmcZhQryMemByManagementAbilityService umcZhQryMemByManagementAbilityService;
    @Autowired
    private UmcQrySubMemAbilityService umcQrySubMemAbilityService;

    @Override
    public FscUmcQryAccountListExternalRspBO qryPurchaseUnitListByOperatio(FscUmcQryAccountListExternalReqBO reqBo) {
        // Fields are matched by JSON property name. Request fields with no counterpart in the UMC
        // type are dropped, and UMC fields with no counterpart keep their initial values.
        UmcEnterpriseOrgAbilityReqPageBO umcReqBo=JSON.parseObject(JSON.toJSONString(reqBo), UmcEnterpriseOrgAbilityReqPageBO.class);
        UmcRspListBO<UmcEnterpriseOrgAbilityBO> umcRspBo = umcEnterpriseOrgQueryAbilityService.queryEnterpriseOrgList(umcReqBo);
        // NotWriteDefaultValue leaves out properties that hold their type's default, such as an
        // int of 0 or a boolean false. The matching fields in the external response therefore keep
        // their own initial values instead of being overwritten.
        return JSON.parseObject(JSON.toJSONString(umcRspBo,
                SerializerFeature.NotWriteDefaultValue), FscUmcQryAccountListExternalRspBO.class);
    }

    @Override
    public FscUmcQryMemListExternalRspBO qryMem(FscUmcQryMemListExternalReqBO reqBo) {
        // This uses the same JSON copy, so the external request's property names must match the
        // UMC member query's, or those values are silently lost.
        UmcZhQryMemByManagementAbilityReqBO umcReqBo = JSON.parseObject(JSON.toJSONString(reqBo), UmcZhQryMemByManagementAbilityReqBO.class);
        UmcZhQryMemByManagementAbilityRspBO umcRspBo = umcZhQryMemByManagementAbilityService.qryMem(umcReqBo);
        return JSON.parseObject(JSON.toJSONString(umcRspBo,
                SerializerFeature.NotWriteDefaultValue), FscUmcQryMemListExternalRspBO.class);
    }

    @Override
    public FscUmcMemSubMemQueryExternalRspBO qrySubMem(FscUmcMemSubMemQueryExternalReqBO reqBo) {
        // A sub-member field missing from the UMC request type is dropped here without any error.
        UmcMemSubMemQueryAbilityReqBO umcReqBo = JSON.parseObject(JSON.toJSONString(reqBo), UmcMemSubMemQueryAbilityReqBO.class);
        UmcMemSubMemQueryAbilityRspBO umcRspBo =umcQrySubMemAbilityService.qrySubMem(umcReqBo);
        return JSON.parseObject(JSON.toJSONString(umcRspBo,
                SerializerFeature.NotWriteDefaultValue), FscUmcMemSubMemQueryExternalRspBO.class);
    }
}
