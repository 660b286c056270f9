// Stand-in for the approval centre's (uac) data object (not served by any
// registry): only the members that this project's callers use.
package com.zenronix.uac.ability.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class UacNoTaskAuditCreateReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String procDefKey;

    private String sysCode;

    private String createOperId;

    private Boolean isSaveCreateLog;

    private List<UacNoTaskAuditCreateInfoReqBO> createBusiReqBO;
}
