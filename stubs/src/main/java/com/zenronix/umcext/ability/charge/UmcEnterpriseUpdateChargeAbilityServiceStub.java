// Stand-in bean for the member centre extension's (umcext) service (not served by any
// registry): answers in this process with a success code and empty data.
package com.zenronix.umcext.ability.charge;

import com.zenronix.umcext.ability.charge.bo.UmcEnterpriseUpdateChargeAbilityReqBO;
import org.springframework.stereotype.Service;

@Service
public class UmcEnterpriseUpdateChargeAbilityServiceStub implements UmcEnterpriseUpdateChargeAbilityService {

    @Override
    public void updateCharge(UmcEnterpriseUpdateChargeAbilityReqBO reqBO) {

    }
}
