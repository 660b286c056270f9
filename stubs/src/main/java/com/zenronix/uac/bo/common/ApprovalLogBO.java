// Stand-in for the approval centre's (uac) data object (not served by any
// registry): only the members that this project's callers use.
package com.zenronix.uac.bo.common;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

@Data
public class ApprovalLogBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long orderId;

    private String operid;

    private String operName;

    private Date dealTime;

    private Integer auditResult;

    private String finish;

    private String nextStepId;
}
