// Stand-in for the member centre's (umc) response (not served by any
// registry): only the members that this project's callers use.
package com.zenronix.umc.ability.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class UmcEnterpriseOrgDetailAbilityRspBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 响应编码 */
    private String respCode;

    /** 响应描述 */
    private String respDesc;

    private UmcEnterpriseOrgAbilityBO umcEnterpriseOrgAbilityBO;
}
