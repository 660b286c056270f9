// Stand-in bean for the approval centre's (uac) mapper (not served by any
// registry): answers in this process with an empty list.
package com.zenronix.uac.dao.task;

import com.zenronix.uac.po.task.OrdTaskCandidatePO;
import java.util.ArrayList;
import java.util.List;
import org.springframework.stereotype.Service;

@Service
public class UacOrdTaskCandidateMapperStub implements UacOrdTaskCandidateMapper {

    @Override
    public List<OrdTaskCandidatePO> getList(OrdTaskCandidatePO reqBO) {
        return new ArrayList<>();
    }
}
