/*
 * Paged result of the member list query. It has the same shape as the organization list response,
 * but its rows are member detail beans. Lombok @Data generates the accessors, and the paging
 * figures are nullable Integers.
 */
package com.zenronix.pfscext.external.umc.bo;

import com.zenronix.umc.ability.bo.UmcMemDetailInfoAbilityBO;
import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 查询会员列表出参
 */
@Data
public class FscUmcQryMemListExternalRspBO implements Serializable {

    private static final long serialVersionUID = 3131342140082308997L;

    /**
     * 响应编码
     */
    private String respCode;

    /**
     * 响应描述
     */
    private String respDesc;

    /**
     * 会员列表
     */
    private List<UmcMemDetailInfoAbilityBO> rows;

    /**
     * 总页数
     */
    private Integer total;

    /**
     * 总记录数
     */
    private Integer recordsTotal;

    /**
     * 当前页
     */
    private Integer pageNo;
}
