/*
 * Declares three lookups against the user center: purchasing units, members and sub-members. Each
 * takes and returns this module's own external request and response types rather than UMC classes,
 * so callers do not depend on UMC types.
 */
package com.zenronix.pfscext.external.umc.api;

import com.zenronix.pfscext.external.umc.bo.FscUmcMemSubMemQueryExternalReqBO;
import com.zenronix.pfscext.external.umc.bo.FscUmcMemSubMemQueryExternalRspBO;
import com.zenronix.pfscext.external.umc.bo.FscUmcQryAccountListExternalReqBO;
import com.zenronix.pfscext.external.umc.bo.FscUmcQryAccountListExternalRspBO;
import com.zenronix.pfscext.external.umc.bo.FscUmcQryMemListExternalReqBO;
import com.zenronix.pfscext.external.umc.bo.FscUmcQryMemListExternalRspBO;

/**
 * 查询采购单位
 */
public interface FscUmcQryAccountListExternalService {
    FscUmcQryAccountListExternalRspBO qryPurchaseUnitListByOperatio(FscUmcQryAccountListExternalReqBO reqBo);

    /**
     * The implementation maps these external types to the UMC member query types field by field,
     * by JSON property name.
     */
    FscUmcQryMemListExternalRspBO qryMem(FscUmcQryMemListExternalReqBO reqBo);
    /**
    * @Description:  查询用户信息
    */
    FscUmcMemSubMemQueryExternalRspBO qrySubMem(FscUmcMemSubMemQueryExternalReqBO reqBo);
}
