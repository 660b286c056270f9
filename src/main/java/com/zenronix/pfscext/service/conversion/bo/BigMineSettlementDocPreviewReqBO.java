/*
 * Lombok @Data request that extends BaseDataReqBO and pairs one BigMineSettlementInfoBO with a
 * list of summary rows; nothing here sets either field.
 */
package com.zenronix.pfscext.service.conversion.bo;

import com.zenronix.pfscext.service.conversion.bo.base.BaseDataReqBO;
import lombok.Data;

import java.util.List;

@Data
public class BigMineSettlementDocPreviewReqBO extends BaseDataReqBO{
    private static final long serialVersionUID = 3735998288832301247L;

    private BigMineSettlementInfoBO BigMineSettlementInfoBO;
    private List<BigMineSettlementSummaryInfoBO> summaryInfoBOS;
}
