// Stand-in for the member centre extension's (umcext) data object (not served by any
// registry): only the members that this project's callers use.
package com.zenronix.umcext.ability.account.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class UmcQryEnterpriseAccountListAbilityReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long orgIdWeb;

    private String queryType;

    private List<Long> inAccountIds;
}
