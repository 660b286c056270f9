/*
 * Paging and filter parameters for the enterprise organization list query, as a Lombok bean. Page
 * number and size are Integers, so either can be left null. The organization-type and property
 * filters are lists of string codes.
 */
package com.zenronix.pfscext.external.umc.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 查询企业机构列表入参
 */
@Data
public class FscUmcQryAccountListExternalReqBO implements Serializable {

    private static final long serialVersionUID = 7792985445389093378L;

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
     * 机构类型
     */
    private List<String> orgTypes;

    /**
     * 内外部属性
     */
    private List<String> intExtPropertys;
}
