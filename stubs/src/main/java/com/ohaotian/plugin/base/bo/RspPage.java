// Stand-in for the maker's paged response object (not served by any registry): written from its
// callers in this project (rows, page number, total pages, total records).
package com.ohaotian.plugin.base.bo;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class RspPage<T> extends RspBaseBO {

    private static final long serialVersionUID = 1L;

    /** 当前页数据 */
    private List<T> rows;
    /** 当前页码 */
    private int pageNo;
    /** 总页数 */
    private int total;
    /** 总记录数 */
    private int recordsTotal;
}
