/*
 * Adds paging and sort fields to the base request: a new instance starts at page 1 with 10 rows
 * per page, and sortName and sortOrder stay null unless set.
 */
package com.zenronix.pfscext.base;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分页入参BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PfscExtReqPageBaseBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 页码
     */
    private Integer pageNo = 1;

    /**
     * 每页条数
     */
    private Integer pageSize = 10;

    /**
     * 排序字段
     */
    private String sortName;

    /**
     * 排序方式
     */
    private String sortOrder;
}
