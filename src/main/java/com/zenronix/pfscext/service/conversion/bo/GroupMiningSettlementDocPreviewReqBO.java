/*
 * Lombok @Data request that extends BaseDataReqBO and carries one GroupMiningSettlementInfoBO plus
 * a list of summary rows; nothing here initialises either field.
 */
package com.zenronix.pfscext.service.conversion.bo;

import com.zenronix.pfscext.service.conversion.bo.base.BaseDataReqBO;
import lombok.Data;

import java.util.List;

@Data
public class GroupMiningSettlementDocPreviewReqBO extends BaseDataReqBO {

    private static final long serialVersionUID = 4764082111876507059L;

    private GroupMiningSettlementInfoBO groupMiningSettlementInfoBO;
    private List<GroupMiningSettlementSummaryInfoBO> summaryInfoBOS;
}
