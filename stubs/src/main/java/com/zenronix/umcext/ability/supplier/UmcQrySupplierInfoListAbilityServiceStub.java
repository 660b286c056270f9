// Stand-in bean for the member centre extension's (umcext) service (not served by any
// registry): answers in this process with a success code and one row for each asked supplier id,
// with that id and the supplier's name: the member centre itself is not rebuilt, so the name is
// built from the id as UmcMemberCentreValues says ("enterprise-<id>", as the supplier detail names
// it). A null id names no supplier and answers no row.
package com.zenronix.umcext.ability.supplier;

import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoListAbilityReqBO;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoListAbilityRspBO;
import com.zenronix.umc.perf.common.UmcSupplierInfoBO;
import com.zenronix.umcext.common.UmcMemberCentreValues;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class UmcQrySupplierInfoListAbilityServiceStub implements UmcQrySupplierInfoListAbilityService {

    @Override
    public UmcQrySupplierInfoListAbilityRspBO qrySupplierInfoList(UmcQrySupplierInfoListAbilityReqBO reqBO) {
        UmcQrySupplierInfoListAbilityRspBO rspBO = new UmcQrySupplierInfoListAbilityRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setRows(new ArrayList<>());
        if (reqBO.getSupplierIds() != null) {
            for (Long supplierId : reqBO.getSupplierIds()) {
                if (supplierId != null) {
                    UmcSupplierInfoBO supplier = new UmcSupplierInfoBO();
                    supplier.setSupplierId(supplierId);
                    supplier.setSupplierName(UmcMemberCentreValues.orgName(supplierId));
                    rspBO.getRows().add(supplier);
                }
            }
        }
        return rspBO;
    }
}
