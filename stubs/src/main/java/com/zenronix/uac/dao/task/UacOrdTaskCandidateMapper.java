// Stand-in for the approval centre's (uac) mapper (not served by any
// registry): only the methods that this project's callers call.
package com.zenronix.uac.dao.task;

import com.zenronix.uac.po.task.OrdTaskCandidatePO;
import java.util.List;

public interface UacOrdTaskCandidateMapper {

    List<OrdTaskCandidatePO> getList(OrdTaskCandidatePO reqBO);
}
