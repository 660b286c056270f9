/*
 * Preview response pairing one group mining settlement record with its summary rows; the list
 * response holds several of these.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;

import java.util.List;

@Data
public class BusiDocumentPreviewQCRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -3242475296091438148L;

    private GroupMiningSettlementInfoBO groupMiningSettlementInfoBO;

    private List<GroupMiningSettlementSummaryInfoBO> summaryInfoBOS;
}
