// Stand-in bean for the member centre's (umc) service (not served by any
// registry): answers in this process with a success code; the query of a user's logistics contact
// (operType 5, userId) answers that user's one contact address: the member centre itself is not
// rebuilt, so the contact is built from the user's id as com.zenronix.umcext.common.UmcMemberCentreValues
// says (named "user<id>", region ids the user's id with names "province-<id>", "city-<id>",
// "county-<id>", street "address-<id>"). Other operations, and a query without a user, answer no rows.
package com.zenronix.umc.ability;

import com.zenronix.umc.ability.bo.LogisticsRelaAbilityBO;
import com.zenronix.umc.ability.bo.UmcLogisticsRelaAbilitReqBO;
import com.zenronix.umc.ability.bo.UmcLogisticsRelaAbilityRspBO;
import com.zenronix.umcext.common.UmcMemberCentreValues;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class UmcLogisticsRelaAbilityServiceStub implements UmcLogisticsRelaAbilityService {

    @Override
    public UmcLogisticsRelaAbilityRspBO operLogisticsRela(UmcLogisticsRelaAbilitReqBO reqBO) {
        UmcLogisticsRelaAbilityRspBO rspBO = new UmcLogisticsRelaAbilityRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setRows(new ArrayList<>());
        Long userId = reqBO.getUserId();
        if ("5".equals(reqBO.getOperType()) && userId != null) {
            LogisticsRelaAbilityBO contact = new LogisticsRelaAbilityBO();
            contact.setContactName(UmcMemberCentreValues.userName(userId));
            contact.setContactMobile(UmcMemberCentreValues.phone(userId));
            contact.setContactProvinceId(String.valueOf(userId));
            contact.setContactProvinceName("province-" + userId);
            contact.setContactCityId(String.valueOf(userId));
            contact.setContactCityName("city-" + userId);
            contact.setContactCountryId(String.valueOf(userId));
            contact.setContactCountryName("county-" + userId);
            contact.setContactAddress(UmcMemberCentreValues.address(userId));
            rspBO.getRows().add(contact);
        }
        return rspBO;
    }
}
