/*
 * One-method contract: the request carries order codes and a stakeholder flag, and the response
 * carries a list of PebExtUocOrderTypeQryInfoBO entries.
 */
package com.zenronix.pfscext.external.uoc.api;

import com.zenronix.pfscext.external.uoc.bo.FscPebExtUocOrderTypeQryExternalReqBO;
import com.zenronix.pfscext.external.uoc.bo.FscPebExtUocOrderTypeQryExternalRspBO;

public interface FscPebExtUocOrderTypeQryExternalService {

    FscPebExtUocOrderTypeQryExternalRspBO qryOrderTypeByOrderCode(FscPebExtUocOrderTypeQryExternalReqBO reqBO);
}
