// Stand-in bean for the member centre extension's (umcext) service (not served by any
// registry): answers in this process with a success code and the supplier asked for by supplierId:
// the member centre itself is not rebuilt, so the supplier is the org of its id and is built from
// that id as UmcMemberCentreValues says: its id as supplier code and org (orgCode), name
// "enterprise-<id>", credit code "credit-<id>", its bank "bank-<id>" and account "<id>" held in the
// org's name (as the public bank info answers), its own member "user<id>" as link man, with the
// phone "1" and the id's last ten digits, and the address "address-<id>". A request without a
// supplier answers no supplier.
package com.zenronix.umcext.ability.supplier;

import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoDetailAbilityReqBO;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoDetailAbilityRspBO;
import com.zenronix.umcext.common.UmcMemberCentreValues;
import org.springframework.stereotype.Service;

@Service
public class UmcQrySupplierInfoDetailAbilityServiceStub implements UmcQrySupplierInfoDetailAbilityService {

    @Override
    public UmcQrySupplierInfoDetailAbilityRspBO qrySupplierInfoDetail(UmcQrySupplierInfoDetailAbilityReqBO reqBO) {
        UmcQrySupplierInfoDetailAbilityRspBO rspBO = new UmcQrySupplierInfoDetailAbilityRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        Long supplierId = reqBO.getSupplierId();
        if (supplierId != null) {
            rspBO.setSupplierCode(String.valueOf(supplierId));
            rspBO.setOrgCode(supplierId);
            rspBO.setSupplierName(UmcMemberCentreValues.orgName(supplierId));
            rspBO.setCreditNo(UmcMemberCentreValues.creditNo(supplierId));
            rspBO.setBankName(UmcMemberCentreValues.bankName(supplierId));
            rspBO.setBankAccount(UmcMemberCentreValues.bankAccount(supplierId));
            rspBO.setBankAccountName(UmcMemberCentreValues.orgName(supplierId));
            rspBO.setLinkMan(UmcMemberCentreValues.userName(supplierId));
            rspBO.setTel(UmcMemberCentreValues.phone(supplierId));
            rspBO.setPhoneNumber(UmcMemberCentreValues.phone(supplierId));
            rspBO.setAddrDesc(UmcMemberCentreValues.address(supplierId));
        }
        return rspBO;
    }
}
