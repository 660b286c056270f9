/*
 * Declares one lookup for approvers and carbon-copy recipients, from a candidate-list request BO
 * to its response BO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscQryCandidateListBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscQryCandidateListBusiRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Carries the same metadata as the other annotated FSC services in this package: version 1.0.0,
 * group FSC_GROUP_DEV, HSF.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface FscQryCandidateListBusiService {
    /**
     * 审批人、审批抄送人查询
     *
     * @param fscQryCandidateListBusiReqBO
     * @return
     */

    FscQryCandidateListBusiRspBO qryCandidateList(FscQryCandidateListBusiReqBO fscQryCandidateListBusiReqBO);
}
