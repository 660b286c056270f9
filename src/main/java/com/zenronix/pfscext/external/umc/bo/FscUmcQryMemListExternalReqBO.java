/*
 * Paging and filter parameters for the member list query, as a Lombok bean. Besides page, query
 * type and organization ID, it filters by member type and by a list of user IDs. All filters are
 * nullable.
 */
package com.zenronix.pfscext.external.umc.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 查询会员列表入参
 */
@Data
public class FscUmcQryMemListExternalReqBO implements Serializable {

    private static final long serialVersionUID = 7233461266195974382L;

    /**
     * 页码
     */
    private Integer pageNo;

    /**
     * 每页条数
     */
    private Integer pageSize;

    /**
     * 查询类型
     */
    private String queryType;

    /**
     * 机构ID
     */
    private Long orgIdWeb;

    /**
     * 会员类型
     */
    private String memUserType;

    /**
     * 用户ID列表
     */
    private List<Long> userIds;
}
