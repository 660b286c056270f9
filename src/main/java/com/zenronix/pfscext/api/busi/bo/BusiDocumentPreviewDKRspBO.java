/*
 * Preview response holding one settlement record and its summary rows alongside the inherited base
 * response fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiDocumentPreviewDKRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -3242475296091438148L;

    private BigMineSettlementInfoBO BigMineSettlementInfoBO;

    private List<BigMineSettlementSummaryInfoBO> summaryInfoBOS;
}
