// Stand-in bean for the member centre extension's (umcext) service (not served by any
// registry): answers in this process with a success code and the supplier asked for by supplierId,
// or else by its credit code (creditNo), with its credit code and name: the member centre itself is
// not rebuilt, so both are built from the supplier's id as UmcMemberCentreValues says ("credit-<id>",
// "enterprise-<id>"). A credit code of no such form, or a request naming neither, answers no rows.
package com.zenronix.umcext.ability.supplier;

import com.zenronix.umcext.ability.supplier.bo.UmcPurQrySupInfoListBO;
import com.zenronix.umcext.ability.supplier.bo.UmcPurSupInfoListQryAbilityReqBO;
import com.zenronix.umcext.ability.supplier.bo.UmcPurSupInfoListQryAbilityRspBO;
import com.zenronix.umcext.common.UmcMemberCentreValues;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class UmcPurSupInfoListQryAbilityServiceStub implements UmcPurSupInfoListQryAbilityService {

    @Override
    public UmcPurSupInfoListQryAbilityRspBO qryPurSupInfoList(UmcPurSupInfoListQryAbilityReqBO reqBO) {
        UmcPurSupInfoListQryAbilityRspBO rspBO = new UmcPurSupInfoListQryAbilityRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setRows(new ArrayList<>());
        Long supplierId = reqBO.getSupplierId() != null ? reqBO.getSupplierId() : UmcMemberCentreValues.orgOfCreditNo(reqBO.getCreditNo());
        if (supplierId != null) {
            UmcPurQrySupInfoListBO supplier = new UmcPurQrySupInfoListBO();
            supplier.setCreditNo(UmcMemberCentreValues.creditNo(supplierId));
            supplier.setSupplierName(UmcMemberCentreValues.orgName(supplierId));
            rspBO.getRows().add(supplier);
        }
        return rspBO;
    }
}
