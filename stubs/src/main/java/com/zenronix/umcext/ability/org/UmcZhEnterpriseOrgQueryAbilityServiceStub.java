// Stand-in bean for the member centre extension's (umcext) service (not served by any
// registry): answers in this process with a success code and the organisation asked for by orgIdWeb: its id, its
// name and its settle model, also in its extJson ({"settleModel":...}), as UmcMemberCentreValues says
// ("enterprise-<id>"; which settle model an organisation has only the member centre knows: every organisation
// settles as "purchaser", as the settle-model query and the umc org detail answer too). No org asked, no org answered.
package com.zenronix.umcext.ability.org;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.umc.ability.bo.UmcEnterpriseOrgAbilityBO;
import com.zenronix.umcext.ability.org.bo.UmcZhEnterpriseOrgDetailAbilityRspBO;
import com.zenronix.umcext.ability.org.bo.UmcZhEnterpriseOrgQueryAbilityReqBO;
import com.zenronix.umcext.common.UmcMemberCentreValues;
import java.util.Collections;
import org.springframework.stereotype.Service;

@Service
public class UmcZhEnterpriseOrgQueryAbilityServiceStub implements UmcZhEnterpriseOrgQueryAbilityService {

    @Override
    public UmcZhEnterpriseOrgDetailAbilityRspBO queryEnterpriseOrgByDetail(UmcZhEnterpriseOrgQueryAbilityReqBO reqBO) {
        UmcZhEnterpriseOrgDetailAbilityRspBO rspBO = new UmcZhEnterpriseOrgDetailAbilityRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        if (reqBO.getOrgIdWeb() != null) {
            UmcEnterpriseOrgAbilityBO org = new UmcEnterpriseOrgAbilityBO();
            org.setOrgId(reqBO.getOrgIdWeb());
            org.setOrgName(UmcMemberCentreValues.orgName(reqBO.getOrgIdWeb()));
            org.setSettleModel(UmcMemberCentreValues.SETTLE_MODEL);
            org.setExtJson(new JSONObject(Collections.singletonMap("settleModel", UmcMemberCentreValues.SETTLE_MODEL)).toJSONString());
            rspBO.setUmcEnterpriseOrgAbilityBO(org);
        }
        return rspBO;
    }
}
