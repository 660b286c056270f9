/*
 * Carries one page of query results plus its paging numbers and keeps pageCount and page
 * consistent: each setter for page, pageCount, totalCount and pageSize reruns fresh, so they may
 * be set in any order. getRowIndex turns the current page into the zero-based offset of its first
 * row.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.util.List;

public class Pagination<T> implements Serializable {

    private static final long serialVersionUID = 5415044301712969685L;

    private Integer page;       // 页码，第几页

    private Integer pageCount;  // 页面总数

    private Integer totalCount; // 项目总数

    private Integer pageSize;  // 每页条数

    private String orderBy;  // 排序

    private List<T> rows;

    /**
     * Does nothing until totalCount and pageSize are both set; then pageCount is totalCount /
     * pageSize rounded up and page is pulled back to the last page. Example: 25 rows at 10 per
     * page give 2 plus 1 for the remainder, so 3 pages, and page 5 becomes 3. With 0 rows
     * pageCount is 0 and page drops to 0, which getPage then lifts to 1.
     */
    private void fresh() {
        if (getTotalCount() == null || getPageSize() == null) return;
        int tot = getTotalCount();
        int pgCnt = tot / getPageSize();
        int mod = getTotalCount() % getPageSize();
        if (mod > 0) pgCnt++; // 添加余数那页
        pageCount = pgCnt;

        if (getPage() != null && getPage() > getPageCount()) {
            page = getPageCount();
        }
    }

    public Integer getPage() {
        if (page != null && page < 1)
            page = 1;
        return page;
    }

    public void setPage(Integer page) {
        // Values below 1 become 1; a null argument throws NullPointerException on unboxing.
        if (page < 1) {
            page = 1;
        }
        this.page = page;
        fresh();
    }

    public Integer getPageCount() {
        return pageCount;
    }

    public void setPageCount(Integer pageCount) {
        this.pageCount = pageCount;
        // Once totalCount and pageSize are set, fresh recomputes pageCount and overwrites the
        // value just passed in.
        fresh();
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
        fresh();
    }

    public Integer getPageSize() {
        if (pageSize != null && pageSize <= 0) {
            pageSize = 10;
        }
        return pageSize;
    }

    public void setPageSize(Integer countPerPage) {
        // Sizes below 1 become 1, so fresh never divides by zero; a null argument throws on
        // unboxing.
        if (countPerPage <= 0) {
            countPerPage = 1;
        }
        this.pageSize = countPerPage;
        fresh();
    }


    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }

    /**
     * 获取查询当前页的第一条在表中的位置
     */
    public int getRowIndex() {
        fresh();
        // Page 3 at 10 per page gives (3 - 1) * 10 = 20; a page or pageSize still null throws
        // NullPointerException on unboxing.
        int idx = (getPage() - 1) * getPageSize();
        if (idx < 0) idx = 0;
        return idx;
    }

    @Override
    public String toString() {
        return "Pagination [page=" + page + ", pageCount=" + pageCount + ", totalCount=" + totalCount + ", pageSize="
                + pageSize + ", orderBy=" + orderBy + ", rows=" + rows + "]";
    }


}
