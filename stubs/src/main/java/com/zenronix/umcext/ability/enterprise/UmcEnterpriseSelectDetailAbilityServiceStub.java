// Stand-in bean for the member centre extension's (umcext) service (not served by any
// registry): answers in this process for the enterprise asked (orgIdWeb), with its name and one bank
// entry built from that id as UmcMemberCentreValues says (the account number is the id itself, as
// callers read it as a number);
// an ask without an id answers a failure code.
package com.zenronix.umcext.ability.enterprise;

import com.zenronix.umcext.ability.enterprise.bo.UmcEnterpriseDetailBO;
import com.zenronix.umcext.ability.enterprise.bo.UmcEnterpriseQryDetailAbilityRspBO;
import com.zenronix.umcext.ability.enterprise.bo.UmcEnterpriseSelectDetailAbilityReqBO;
import com.zenronix.umcext.busi.enterprise.bo.UmcEnterpriceBankInfoBO;
import com.zenronix.umcext.common.UmcMemberCentreValues;
import java.util.Collections;
import org.springframework.stereotype.Service;

@Service
public class UmcEnterpriseSelectDetailAbilityServiceStub implements UmcEnterpriseSelectDetailAbilityService {

    @Override
    public UmcEnterpriseQryDetailAbilityRspBO selectEnterpriseDetail(UmcEnterpriseSelectDetailAbilityReqBO reqBO) {
        UmcEnterpriseQryDetailAbilityRspBO rspBO = new UmcEnterpriseQryDetailAbilityRspBO();
        if (reqBO == null || reqBO.getOrgIdWeb() == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("机构ID不能为空");
            return rspBO;
        }
        Long orgId = reqBO.getOrgIdWeb();
        UmcEnterpriceBankInfoBO bank = new UmcEnterpriceBankInfoBO();
        bank.setBankAccount(UmcMemberCentreValues.bankAccount(orgId));
        bank.setBankName(UmcMemberCentreValues.bankName(orgId));
        bank.setBankLinkNo(String.valueOf(orgId));
        UmcEnterpriseDetailBO detail = new UmcEnterpriseDetailBO();
        detail.setEnterpriseName(UmcMemberCentreValues.orgName(orgId));
        detail.setEnterpriseBankList(Collections.singletonList(bank));
        rspBO.setEnterpriseDetailBO(detail);
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}
