/*
 * Holds paging state shared by the two methods. Both normalize pageNo and pageSize and derive
 * rowIndex, and completePagination also clamps pageNo to the last page.
 */
package com.zenronix.pfscext.dao.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 分页查询条件：先initPagination()，按条件查出总数后completePagination(总数)，再用rowIndex/pageSize取当页数据
 */
@Data
public class Pagination2 implements Serializable {

    private static final long serialVersionUID = -786006363142657869L;

    /**
     * 页码，从1开始
     */
    private Integer pageNo;

    /**
     * 每页条数
     */
    private Integer pageSize;

    /**
     * 排序
     */
    private String orderBy;

    /**
     * 当页第一条的行号，从0开始
     */
    private Integer rowIndex;

    /**
     * 总页数
     */
    private Integer total;

    /**
     * 总条数
     */
    private Integer recordsTotal;

    /**
     * 页码小于1时取1，每页条数小于1时取10
     */
    public void initPagination() {
        if (pageNo == null || pageNo < 1) {
            pageNo = 1;
        }
        if (pageSize == null || pageSize < 1) {
            pageSize = 10;
        }
        // For example, pageNo 3 with pageSize 20 gives rowIndex 40.
        rowIndex = (pageNo - 1) * pageSize;
    }

    /**
     * 按总条数算出总页数；页码超过总页数时取最后一页
     */
    public void completePagination(int recordsTotal) {
        // This runs first so that a null or zero pageSize cannot reach the division below.
        initPagination();
        this.recordsTotal = recordsTotal;
        // This is ceiling division: for example, 25 records at 10 per page gives 2 + 1 = 3 pages.
        this.total = recordsTotal / pageSize + (recordsTotal % pageSize > 0 ? 1 : 0);
        // With zero records total is 0, and pageNo is left as it was.
        if (total > 0 && pageNo > total) {
            pageNo = total;
        }
        // rowIndex is recomputed because pageNo may have just been clamped, so pageNo 5 clamped to
        // 3 gives rowIndex 20.
        rowIndex = (pageNo - 1) * pageSize;
    }
}
