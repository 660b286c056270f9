// Stand-in for the member centre extension's (umcext) service (not served by any
// registry): only the methods that this project's callers call.
package com.zenronix.umcext.ability.charge;

import com.zenronix.umcext.ability.charge.bo.UmcEnterpriseUpdateChargeAbilityReqBO;

public interface UmcEnterpriseUpdateChargeAbilityService {

    void updateCharge(UmcEnterpriseUpdateChargeAbilityReqBO reqBO);
}
