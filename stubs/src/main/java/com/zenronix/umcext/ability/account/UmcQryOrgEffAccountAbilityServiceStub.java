// Stand-in bean for the member centre extension's (umcext) service (not served by any
// registry): answers in this process with a success code and empty data.
package com.zenronix.umcext.ability.account;

import com.zenronix.umcext.ability.account.bo.UmcQryOrgEffAccountAbilityReqBO;
import com.zenronix.umcext.common.UmcEnterpriseAccountBO;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class UmcQryOrgEffAccountAbilityServiceStub implements UmcQryOrgEffAccountAbilityService {

    @Override
    public com.zenronix.umcext.bo.base.UmcRspListBO<UmcEnterpriseAccountBO> qryOrgEffAccount(UmcQryOrgEffAccountAbilityReqBO reqBO) {
        com.zenronix.umcext.bo.base.UmcRspListBO<UmcEnterpriseAccountBO> rspBO = new com.zenronix.umcext.bo.base.UmcRspListBO<>();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setRows(new ArrayList<>());
        return rspBO;
    }
}
