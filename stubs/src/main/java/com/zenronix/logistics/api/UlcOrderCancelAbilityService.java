// Stand-in for UlcOrderCancelAbilityService of the logistics centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.logistics.api;

import com.zenronix.logistics.api.bo.UlcOrderCancelAbilityReqBo;
import com.zenronix.logistics.api.bo.UlcOrderCancelAbilityRspBo;

public interface UlcOrderCancelAbilityService {

    UlcOrderCancelAbilityRspBo dealCancel(UlcOrderCancelAbilityReqBo reqBO);
}
