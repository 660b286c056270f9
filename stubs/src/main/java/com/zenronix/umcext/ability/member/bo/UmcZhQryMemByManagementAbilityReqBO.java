// Stand-in for the member centre extension's (umcext) data object (not served by any
// registry): only the members that this project's callers use.
package com.zenronix.umcext.ability.member.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class UmcZhQryMemByManagementAbilityReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 机构ID */
    private Long orgIdWeb;

    /** 用户ID */
    private List<Long> userIds;
}
