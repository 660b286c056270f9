// Stand-in bean for the approval centre's (uac) service (not served by any
// registry): answers in this process with a success code and empty data.
package com.zenronix.uac.ability;

import com.zenronix.uac.ability.bo.UacTaskAuditQryCandidateReqBO;
import com.zenronix.uac.ability.bo.UacTaskAuditQryCandidateRspBO;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class UacTaskAuditQryCandidateAbilityServiceStub implements UacTaskAuditQryCandidateAbilityService {

    @Override
    public UacTaskAuditQryCandidateRspBO qryCandidate(UacTaskAuditQryCandidateReqBO reqBO) {
        UacTaskAuditQryCandidateRspBO rspBO = new UacTaskAuditQryCandidateRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setCandidateList(new ArrayList<>());
        return rspBO;
    }
}
