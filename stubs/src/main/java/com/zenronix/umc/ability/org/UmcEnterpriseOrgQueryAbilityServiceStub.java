// Stand-in bean for the member centre's (umc) service (not served by any
// registry): answers in this process with a success code; the org detail and the org list hold
// the org asked for by orgIdWeb (the member centre itself is not rebuilt). Which settle model an org has only
// the member centre knows: the detail gives every org com.zenronix.umcext.common.UmcMemberCentreValues.SETTLE_MODEL
// ("purchaser"), as the umcext org detail and settle-model stand-ins answer too.
package com.zenronix.umc.ability.org;

import com.zenronix.umc.ability.bo.UmcEnterpriseOrgAbilityBO;
import com.zenronix.umc.ability.bo.UmcEnterpriseOrgAbilityReqPageBO;
import com.zenronix.umc.ability.bo.UmcEnterpriseOrgDetailAbilityRspBO;
import com.zenronix.umc.ability.bo.UmcEnterpriseOrgQueryAbilityReqBO;
import com.zenronix.umcext.common.UmcMemberCentreValues;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class UmcEnterpriseOrgQueryAbilityServiceStub implements UmcEnterpriseOrgQueryAbilityService {

    @Override
    public UmcEnterpriseOrgDetailAbilityRspBO queryEnterpriseOrgByDetail(UmcEnterpriseOrgQueryAbilityReqBO reqBO) {
        UmcEnterpriseOrgDetailAbilityRspBO rspBO = new UmcEnterpriseOrgDetailAbilityRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        if (reqBO.getOrgIdWeb() != null) {
            UmcEnterpriseOrgAbilityBO org = new UmcEnterpriseOrgAbilityBO();
            org.setOrgId(reqBO.getOrgIdWeb());
            org.setSettleModel(UmcMemberCentreValues.SETTLE_MODEL);
            rspBO.setUmcEnterpriseOrgAbilityBO(org);
        }
        return rspBO;
    }

    @Override
    public com.zenronix.umc.base.bo.UmcRspListBO<UmcEnterpriseOrgAbilityBO> queryEnterpriseOrgList(UmcEnterpriseOrgAbilityReqPageBO reqBO) {
        com.zenronix.umc.base.bo.UmcRspListBO<UmcEnterpriseOrgAbilityBO> rspBO = new com.zenronix.umc.base.bo.UmcRspListBO<>();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setRows(new ArrayList<>());
        if (reqBO.getOrgIdWeb() != null) {
            UmcEnterpriseOrgAbilityBO org = new UmcEnterpriseOrgAbilityBO();
            org.setOrgId(reqBO.getOrgIdWeb());
            rspBO.getRows().add(org);
        }
        return rspBO;
    }
}
