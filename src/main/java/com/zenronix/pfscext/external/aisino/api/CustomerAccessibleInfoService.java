/*
 * Declares two independent calls, one querying accessible info for a customer and one fetching
 * token info, each mapping a request object to a response object.
 */
package com.zenronix.pfscext.external.aisino.api;

import com.zenronix.pfscext.external.aisino.api.bo.CustomerAccessibleInfoReqBO;
import com.zenronix.pfscext.external.aisino.api.bo.CustomerAccessibleInfoRspBO;
import com.zenronix.pfscext.external.aisino.api.bo.HCXTokenInfoReqBO;
import com.zenronix.pfscext.external.aisino.api.bo.HCXTokenInfoRspBO;

public interface CustomerAccessibleInfoService {
    /**
     * Takes nsrsbh as a separate argument alongside the request object.
     */
    CustomerAccessibleInfoRspBO queryAccessibleInfo(CustomerAccessibleInfoReqBO query,String nsrsbh);

    HCXTokenInfoRspBO getHCXTokenInfo(HCXTokenInfoReqBO query);
}
