// Stand-in for UlcOrderCreateAbilityService of the logistics centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.logistics.api;

import com.zenronix.logistics.api.bo.UlcOrderCreateAbilityReqBo;
import com.zenronix.logistics.api.bo.UlcOrderCreateAbilityRspBo;

public interface UlcOrderCreateAbilityService {

    UlcOrderCreateAbilityRspBo dealUlcOrderCreate(UlcOrderCreateAbilityReqBo reqBO);
}
