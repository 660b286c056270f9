/*
 * Declares one method, qryCandidateList, taking an FscQryCandidateListBusiReqBO and returning an
 * FscQryCandidateListBusiRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscQryCandidateListBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscQryCandidateListBusiRspBO;

/**
 * 查询当前节点的候选人
 *
 */
public interface FscQryCandidateListBusiService {

	FscQryCandidateListBusiRspBO qryCandidateList(FscQryCandidateListBusiReqBO fscQryCandidateListBusiReqBO);

}
