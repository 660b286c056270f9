/*
 * Response to the consumption detail summary call; it adds no fields, so it carries only what
 * BaseErpRspBO defines.
 */
package com.zenronix.pfscext.external.esb.bo;

import com.zenronix.pfscext.external.esb.bo.base.BaseErpRspBO;
import lombok.Data;

/**
 * 消耗结算明细汇总(库存管控)
 *
 */
@Data
public class FscConsumptionSummaryDetailExternalRspBO extends BaseErpRspBO {

    private static final long serialVersionUID = 4202352428984351164L;


}
