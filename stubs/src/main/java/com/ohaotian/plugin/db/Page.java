// Stand-in for the maker's paging object (not served by any registry). A mapper call that takes
// a Page is counted and limited by PageInterceptor, which fills totalCount and totalPages.
// A pageNo or pageSize below 1 means no paging.
package com.ohaotian.plugin.db;

import lombok.Data;

import java.io.Serializable;

@Data
public class Page<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private int pageNo;
    private int pageSize;
    private int totalCount;
    private int totalPages;

    public Page() {
    }

    public Page(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        this.totalPages = pageSize > 0 ? (totalCount + pageSize - 1) / pageSize : (totalCount > 0 ? 1 : 0);
    }
}
