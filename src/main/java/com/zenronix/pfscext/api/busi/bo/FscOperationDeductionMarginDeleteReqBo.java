/*
 * Lists the deduction rules to remove in one request; equals and hashCode ignore the inherited
 * base fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 运营管理-保证金-扣款规则配置-删除功能
 * <p>Title: FscOperationDeductionMarginDeleteReqBo</p>
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class FscOperationDeductionMarginDeleteReqBo extends PfscExtReqBaseBO {

    /**
     * String ids, the same type as the add response's id.
     */
    private List<String> deductionMarginIds;//扣款规则id

}
