/*
 * Carries the id of an existing deduction rule with the same supplier and rule fields as the add
 * request; equals and hashCode ignore the inherited fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 运营管理-保证金-扣款规则配置-修改功能
 * <p>Title: FscOperationDeductionMarginUpdateReqBo</p>
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class FscOperationDeductionMarginUpdateReqBo extends PfscExtReqBaseBO {

    private String deductionMarginId;//扣款规则编号

    private Long supplierId;//供应商编号

    private String supplierName;//供应商名称

    private Integer deductionMarginType;//扣款类型

    private Integer isDeduction;//是否扣款

    private Integer overdueDays;//逾期天数

}
