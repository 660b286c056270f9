// Stand-in for the member centre's (umc) data object (not served by any
// registry): only the members that this project's callers use.
package com.zenronix.umc.common;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class UmcSupMemberInfoBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userId;

    private List<UmcRoleBO> umcRoleBOS;
}
