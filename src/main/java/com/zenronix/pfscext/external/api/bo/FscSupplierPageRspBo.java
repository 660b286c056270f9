/*
 * Generic paged response that adds rows of type T and three Integer paging counters to the
 * inherited respCode and respDesc. Setting callSuper=true makes equals and hashCode compare the
 * inherited fields as well.
 */
package com.zenronix.pfscext.external.api.bo;

import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 调用会员中心分页查询出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscSupplierPageRspBo<T> extends FscSupplierBaseRspBo {

    /**
     * This class keeps its own version constant, separate from the parent's.
     */
    private static final long serialVersionUID = -4410937420318816271L;

    /**
     * 数据列表
     */
    private List<T> rows;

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
