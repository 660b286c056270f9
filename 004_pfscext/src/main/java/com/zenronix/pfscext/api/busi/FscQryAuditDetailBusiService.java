/*
 * Declares one method, qryAuditDetail, taking an FscQryAuditDetailBusiReqBO and returning an
 * FscQryAuditDetailBusiRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscQryAuditDetailBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscQryAuditDetailBusiRspBO;

/**
 * 查询审批单明细
 *
 */
public interface FscQryAuditDetailBusiService {

	FscQryAuditDetailBusiRspBO qryAuditDetail(FscQryAuditDetailBusiReqBO fscQryAuditDetailBusiReqBO);

}
