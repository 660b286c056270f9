// Stand-in for UocQueryEntAgreementCodeByOrderIdListAbilityService of the order centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.order.pec.ability.other;

import com.zenronix.order.pec.bo.other.QueryEntAgreementCodeByOrderIdListReqBO;
import com.zenronix.order.pec.bo.other.QueryEntAgreementCodeByOrderIdListRspBO;

public interface UocQueryEntAgreementCodeByOrderIdListAbilityService {

    QueryEntAgreementCodeByOrderIdListRspBO QueryEntAgreementCodeByOrderIdList(QueryEntAgreementCodeByOrderIdListReqBO reqBO);
}
