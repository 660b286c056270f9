// Stand-in for the approval centre's (uac) data object (not served by any
// registry): only the members that this project's callers use.
package com.zenronix.uac.ability.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class UacTaskAuditQryCandidateReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orgId;

    private String roleId;

    private String tacheCode;
}
