// Stand-in bean for the member centre extension's (umcext) service (not served by any
// registry): answers in this process with a success code and the bank account of the contact asked
// for (an org or supplier id): the member centre itself is not rebuilt, so the account is built from
// that id as UmcMemberCentreValues says (the same bank the enterprise detail answers for the org). A
// request without a contact answers no account.
package com.zenronix.umcext.ability.bank;

import com.zenronix.umcext.ability.bank.bo.UmcPublicBankInfoQueryDetailAbilityReqBO;
import com.zenronix.umcext.ability.bank.bo.UmcPublicBankInfoQueryDetailAbilityRspBO;
import com.zenronix.umcext.common.UmcMemberCentreValues;
import org.springframework.stereotype.Service;

@Service
public class UmcPublicBankInfoAbilityServiceStub implements UmcPublicBankInfoAbilityService {

    @Override
    public UmcPublicBankInfoQueryDetailAbilityRspBO queryBankInfoDetail(UmcPublicBankInfoQueryDetailAbilityReqBO reqBO) {
        UmcPublicBankInfoQueryDetailAbilityRspBO rspBO = new UmcPublicBankInfoQueryDetailAbilityRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        Long contactId = reqBO.getContactId();
        if (contactId != null) {
            rspBO.setBankAccount(UmcMemberCentreValues.bankAccount(contactId));
            rspBO.setBankAccountName(UmcMemberCentreValues.orgName(contactId));
            rspBO.setBankName(UmcMemberCentreValues.bankName(contactId));
        }
        return rspBO;
    }
}
