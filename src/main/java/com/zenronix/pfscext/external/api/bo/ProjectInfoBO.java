/*
 * Serializable Lombok bean for one account set. It holds Long IDs for the set, its organisation
 * and its parent, a boxed Integer flag with a separate display string for that flag, and several
 * names.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 账套(项目)信息
 */
@Data
public class ProjectInfoBO implements Serializable {

    /**
     * A fixed version keeps serialized copies compatible across added fields.
     */
    private static final long serialVersionUID = 6317943014322523376L;

    /**
     * 账套ID
     */
    private Long accountId;

    /**
     * 账套名称
     */
    private String accountName;

    /**
     * 是否虚拟账套 1是 0否
     */
    private Integer isShadowAccount;

    /**
     * 是否虚拟账套描述
     */
    private String isShadowAccountStr;

    /**
     * 机构ID
     */
    private Long orgId;

    /**
     * 父账套ID
     */
    private Long parentAccountId;

    /**
     * 父账套名称
     */
    private String parentAccountName;

    /**
     * 采购单位名称
     */
    private String purchaseOrgName;
}
