// Stand-in for the member centre's (umc) data object (not served by any
// registry): only the members that this project's callers use.
package com.zenronix.umc.ability.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class UmcQrySysOrgServDepartAbilityReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long serviceDepartId;
}
