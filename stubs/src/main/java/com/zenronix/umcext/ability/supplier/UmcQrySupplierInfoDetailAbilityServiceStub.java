// Stand-in bean for the member centre extension's (umcext) service (not served by any
// registry): answers in this process with a success code and the supplier asked for by supplierId:
// the member centre itself is not rebuilt, so the supplier carries its id as its supplier code and as the id
// of its organisation (orgCode), and nothing more. A request without a supplier answers no supplier.
package com.zenronix.umcext.ability.supplier;

import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoDetailAbilityReqBO;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoDetailAbilityRspBO;
import org.springframework.stereotype.Service;

@Service
public class UmcQrySupplierInfoDetailAbilityServiceStub implements UmcQrySupplierInfoDetailAbilityService {

    @Override
    public UmcQrySupplierInfoDetailAbilityRspBO qrySupplierInfoDetail(UmcQrySupplierInfoDetailAbilityReqBO reqBO) {
        UmcQrySupplierInfoDetailAbilityRspBO rspBO = new UmcQrySupplierInfoDetailAbilityRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        if (reqBO.getSupplierId() != null) {
            rspBO.setSupplierCode(String.valueOf(reqBO.getSupplierId()));
            rspBO.setOrgCode(reqBO.getSupplierId());
        }
        return rspBO;
    }
}
