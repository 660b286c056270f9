/*
 * Returns a deduction rule identifier after an update; equals and hashCode skip the inherited
 * response fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 运营管理-保证金-扣款规则配置-修改功能
 * <p>Title: FscOperationDeductionMarginUpdateRspBo</p>
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class FscOperationDeductionMarginUpdateRspBo extends PfscExtRspBaseBO {

    private String deductionMarginId;//扣款规则编号

}
