/*
 * Request bean for the account-set list query. It carries only the list of account-set IDs to look
 * up, with no paging fields.
 */
package com.zenronix.pfscext.external.umc.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 查询账套列表入参
 */
@Data
public class FscUmcQryEnterpriseAccountListAbilityReqBO implements Serializable {

    private static final long serialVersionUID = -8656412612313349726L;

    /**
     * 账套ID列表
     */
    private List<Long> inAccountIds;
}
