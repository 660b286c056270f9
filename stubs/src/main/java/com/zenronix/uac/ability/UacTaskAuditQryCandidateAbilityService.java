// Stand-in for the approval centre's (uac) service (not served by any
// registry): only the methods that this project's callers call.
package com.zenronix.uac.ability;

import com.zenronix.uac.ability.bo.UacTaskAuditQryCandidateReqBO;
import com.zenronix.uac.ability.bo.UacTaskAuditQryCandidateRspBO;

public interface UacTaskAuditQryCandidateAbilityService {

    UacTaskAuditQryCandidateRspBO qryCandidate(UacTaskAuditQryCandidateReqBO reqBO);
}
