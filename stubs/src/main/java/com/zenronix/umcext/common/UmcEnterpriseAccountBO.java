// Stand-in for the member centre extension's (umcext) data object (not served by any
// registry): only the members that this project's callers use.
package com.zenronix.umcext.common;

import java.io.Serializable;
import lombok.Data;

@Data
public class UmcEnterpriseAccountBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long accountId;

    private String accountName;

    private String accountCode;

    private Long parentAccountId;

    private String serviceDepartName;

    private Integer isShadowAccount;

    private Long orgId;

    private String orgName;

    private String purchaseOrgName;
}
