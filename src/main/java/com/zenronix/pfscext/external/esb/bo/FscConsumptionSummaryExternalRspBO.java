/*
 * Response to the consumption summary call: BaseErpRspBO's fields plus the vmisum list, which has
 * no rename, so fastjson keys it as vmisum.
 */
package com.zenronix.pfscext.external.esb.bo;

import com.zenronix.pfscext.external.esb.bo.base.BaseErpRspBO;
import lombok.Data;

import java.util.List;

/**
 * 消耗结算单汇总(库存管控)
 *
 */
@Data
public class FscConsumptionSummaryExternalRspBO extends BaseErpRspBO {

    private static final long serialVersionUID = 1781389134983683259L;

    /**
     * 消耗结算单汇总列表
     */
    private List<FscConsumptionSummaryInfoExternalBO> vmisum;
}
