/*
 * Plain contract for batch deletion of pay configurations, with no Feign or request-mapping
 * annotations.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscPayConfigDeleteBatchBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscPayConfigDeleteBatchBusiRspBO;

public interface FscPayConfigDeleteBatchBusiService {

    FscPayConfigDeleteBatchBusiRspBO dealPayConfigDeleteBatch(FscPayConfigDeleteBatchBusiReqBO reqBO);

}
