/*
 * Serializable query holder with a Long ID list to include, a Long ID list to exclude, and boxed
 * Integer paging fields that default to null.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 批量查询账套信息入参
 */
@Data
public class FscUmcQryEnterpriseAccountsAbilityReqBO implements Serializable {

    /**
     * A fixed version keeps serialized copies compatible.
     */
    private static final long serialVersionUID = 5617047217301503132L;

    /**
     * 包含的账套ID
     */
    private List<Long> inAccountIds;

    /**
     * 排除的账套ID
     */
    private List<Long> notInAccounts;

    /**
     * 页码
     */
    private Integer pageNo;

    /**
     * 每页条数
     */
    private Integer pageSize;
}
