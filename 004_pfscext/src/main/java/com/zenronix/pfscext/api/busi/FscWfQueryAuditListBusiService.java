/*
 * Declares one method, queryAuditList, mapping an FscWfQueryAuditListBusiReqBO to an
 * FscWfQueryAuditListBusiRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscWfQueryAuditListBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscWfQueryAuditListBusiRspBO;

/**
 * 审批单列表查询
 *
 */
public interface FscWfQueryAuditListBusiService {

	FscWfQueryAuditListBusiRspBO queryAuditList(FscWfQueryAuditListBusiReqBO fscWfQueryAuditListBusiReqBO);
	
}
