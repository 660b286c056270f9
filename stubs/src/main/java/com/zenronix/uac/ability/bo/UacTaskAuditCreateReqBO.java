// Stand-in for the approval centre's (uac) data object (not served by any
// registry): only the members that this project's callers use.
package com.zenronix.uac.ability.bo;

import com.zenronix.uac.bo.common.ApprovalObjBO;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
import lombok.Data;

@Data
public class UacTaskAuditCreateReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String objType;

    private String objNum;

    private String createOperId;

    private List<ApprovalObjBO> approvalObjInfo;

    private Map<String, Object> paramMap;

    private String busiCode;
}
