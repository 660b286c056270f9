/*
 * Carries the supplier and rule settings for creating a deduction rule; Lombok generates the
 * accessors, and equals/hashCode compare only these fields, not the inherited ones.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 运营管理-保证金-扣款规则配置-新增功能
 * <p>Title: FscOperationDeductionMarginAddReqBo</p>
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class FscOperationDeductionMarginAddReqBo extends PfscExtReqBaseBO {

    private Long supplierId;//供应商编号

    private String supplierName;//供应商名称

    private Integer deductionMarginType;//扣款类型

    private Integer isDeduction;//是否扣款

    /**
     * Boxed Integer, so it can be left null.
     */
    private Integer overdueDays;//逾期天数

}
