// Stand-in for the approval centre's (uac) data object (not served by any
// registry): only the members that this project's callers use.
package com.zenronix.uac.ability.bo;

import com.zenronix.uac.bo.common.ApprovalObjBO;
import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class UacNoTaskAuditCreateInfoReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<ApprovalObjBO> approvalObjInfo;

    private String objNum;

    private Integer objType;

    private String createOperId;

    private String remark;
}
