/*
 * Filters a paged search of deduction rules by supplier, deduction type and last-modified range;
 * the paging fields come from the base class.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

/**
 * 运营管理-保证金-扣款规则配置-查询功能
 * <p>Title: FscOperationDeductionMarginQryPageListReqBo</p>
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class FscOperationDeductionMarginQryPageListReqBo extends PfscExtReqPageBaseBO {

    private String supplierName;//供应商名称

    /**
     * Held as a String here, while the add and update requests carry supplierId as a Long.
     */
    private String supplierId;//供应商id

    private Integer deductionMarginType;//扣款类型

    private Date updateDateStart;//最后修改时间从

    private Date updateDateEnd;//最后修改时间到

}
