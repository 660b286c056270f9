// Stand-in bean for the member centre extension's (umcext) service (not served by any
// registry): answers in this process with a success code and one row for each asked supplier id,
// with that id, the supplier's name and its contact: the member centre itself is not rebuilt, so
// they are built from the id as UmcMemberCentreValues says and as the supplier detail answers them
// (name "enterprise-<id>", its own member "user<id>" as link man, with the phone "1" and the id's last
// ten digits, and the address "address-<id>"). A null id names no supplier and answers no row.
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
                    supplier.setLinkMan(UmcMemberCentreValues.userName(supplierId));
                    supplier.setTel(UmcMemberCentreValues.phone(supplierId));
                    supplier.setPhoneNumber(UmcMemberCentreValues.phone(supplierId));
                    supplier.setAddrDesc(UmcMemberCentreValues.address(supplierId));
                    rspBO.getRows().add(supplier);
                }
            }
        }
        return rspBO;
    }
}
