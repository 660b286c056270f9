// Stand-in for the approval centre's (uac) data object (not served by any
// registry): only the members that this project's callers use.
package com.zenronix.uac.ability.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class UacQryAuditLogReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long orderId;

    private String objId;

    private Integer objType;

    /** 审批对象ID; callers hand it in as text or as a number. */
    public void setObjId(String objId) {
        this.objId = objId;
    }

    public void setObjId(Long objId) {
        this.objId = objId == null ? null : String.valueOf(objId);
    }
}
