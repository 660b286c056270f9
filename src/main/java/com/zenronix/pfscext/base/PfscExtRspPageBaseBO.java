/*
 * Generic paged response: rows holds the current page of T, next to total (commented as the page
 * count), recordsTotal, pageNo and a list of tab counts. Unlike the paged request, none of these
 * has a default, so each is null until set.
 */
package com.zenronix.pfscext.base;

import com.zenronix.pfscext.api.busi.bo.BusiTabNumbersQryBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 分页出参BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PfscExtRspPageBaseBO<T> extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 当前页数据
     */
    private List<T> rows;

    /**
     * 总页数
     */
    private Integer total;

    /**
     * 总条数
     */
    private Integer recordsTotal;

    /**
     * 页码
     */
    private Integer pageNo;

    /**
     * 页签数量
     */
    private List<BusiTabNumbersQryBO> tabCountList;
}
