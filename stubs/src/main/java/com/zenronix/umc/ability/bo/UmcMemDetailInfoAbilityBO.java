// Stand-in for the member centre's (umc) data object (not served by any
// registry): only the members that this project's callers use.
package com.zenronix.umc.ability.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class UmcMemDetailInfoAbilityBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userId;

    private Long orgId;

    private Long companyId;

    private String orgName;

    private String orgTreePath;

    private String orgFullName;

    private Long rootOrgId;

    private String regAccount;

    private String loginName;

    private String memName2;

    private String regEmail;

    private String regMobile;

    private String userFullRoleName;
}
