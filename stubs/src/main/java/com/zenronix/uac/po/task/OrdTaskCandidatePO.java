// Stand-in for the approval centre's (uac) data object (not served by any
// registry): only the members that this project's callers use.
package com.zenronix.uac.po.task;

import java.io.Serializable;
import lombok.Data;

@Data
public class OrdTaskCandidatePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long orderId;

    private String taskId;

    private String operId;
}
