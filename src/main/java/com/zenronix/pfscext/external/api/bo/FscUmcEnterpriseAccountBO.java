/*
 * Serializable Lombok bean describing one account set: Long IDs for it and its parent, their
 * names, an organisation name, and a boxed Integer flag that stays null when unset.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 会员中心账套信息
 */
@Data
public class FscUmcEnterpriseAccountBO implements Serializable {

    /**
     * A fixed version keeps serialized copies compatible.
     */
    private static final long serialVersionUID = 8105382242541847717L;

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
     * 机构名称
     */
    private String orgName;

    /**
     * 父账套ID
     */
    private Long parentAccountId;

    /**
     * 父账套名称
     */
    private String parentAccountName;
}
