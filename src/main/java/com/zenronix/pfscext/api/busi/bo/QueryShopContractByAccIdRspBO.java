/*
 * Response describing one shop contract's account: source, status, contract number, project and
 * unit names, and its sub-account and account identifiers. It also carries the matching parent
 * sub-account and parent account fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryShopContractByAccIdRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -2788705789181818907L;

    private String source;

    private String statusDescr;

    private String type;

    private String saleContactNo;

    /**
     * 采购项目名称
     */
    private String purchaseProjectName;

    /**
     * 子账户编号
     */
    private String subAcctNo;

    /**
     * 二级账名称
     */
    private String subAcctName;

    private String parentSubAcctNo;

    private String parentSubAcctName;

    private String parentStatusDescr;

    private Integer virtual;

    private Long parentActId;

    /**
     * 采购单位名称
     */
    private String purchaseUnitName;

    private String parentActName;

    private Long accountId;

    private String accountName;

    /**
     * Boxed Integer, so Lombok names its getter getIsShadowAccount. isShadowAccountStr below holds
     * a text form that is set separately.
     */
    private Integer isShadowAccount;

    private String isShadowAccountStr;

    private Long orgId;

    private Long parentAccountId;

    private String parentAccountName;

    private String purchaseOrgName;
}
