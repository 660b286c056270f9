/*
 * Paged response of pay application info: the paged base holds the ApplyPayInfoBO rows, and
 * tabCountList adds per-tab counts; Lombok equality also includes the base fields.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.api.busi.bo.ApplyPayInfoBO;
import com.zenronix.pfscext.api.busi.bo.BusiTabNumbersQryBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 付款申请信息分页查询出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscApplyPayInfoQryAbilityRspBO extends PfscExtRspPageBaseBO<ApplyPayInfoBO> {

    private static final long serialVersionUID = 2758138608411426860L;

    /**
     * 页签数量集合
     */
    private List<BusiTabNumbersQryBO> tabCountList;
}
