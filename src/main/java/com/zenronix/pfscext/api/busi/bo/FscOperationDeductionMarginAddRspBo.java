/*
 * Returns the identifier of the created deduction rule; with callSuper false, equals and hashCode
 * ignore the inherited response fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 运营管理-保证金-扣款规则配置-新增功能
 * <p>Title: FscOperationDeductionMarginAddRspBo</p>
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class FscOperationDeductionMarginAddRspBo extends PfscExtRspBaseBO {

    private String deductionMarginId;//扣款规则编号

}
