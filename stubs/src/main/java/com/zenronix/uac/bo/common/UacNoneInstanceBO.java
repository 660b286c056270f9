// Stand-in for the approval centre's (uac) data object (not served by any
// registry): only the members that this project's callers use.
package com.zenronix.uac.bo.common;

import java.io.Serializable;
import lombok.Data;

@Data
public class UacNoneInstanceBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String auditResult;

    private Boolean finish;
}
