// Stand-in for the member centre's (umc) data object (not served by any
// registry): only the members that this project's callers use.
package com.zenronix.umc.ability.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class UmcEnterpriseOrgAbilityReqPageBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer pageNo;

    private Integer pageSize;

    private String queryType;

    private String billDay;

    private List<Long> orgIds;

    private Long parentIdWeb;

    private Long orgIdWeb;
}
