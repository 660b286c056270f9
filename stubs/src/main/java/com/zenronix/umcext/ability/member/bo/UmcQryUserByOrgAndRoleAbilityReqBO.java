// Stand-in for the member centre extension's (umcext) data object (not served by any
// registry): only the members that this project's callers use.
package com.zenronix.umcext.ability.member.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class UmcQryUserByOrgAndRoleAbilityReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long orgId;

    private String authIdentity;
}
