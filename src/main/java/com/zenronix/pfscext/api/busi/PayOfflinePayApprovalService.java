/*
 * Declares the change of an offline payment to approval status, returning the shared base response
 * without extra data.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PayOfflinePayApprovalReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 修改状态为：审批接口
 */
public interface PayOfflinePayApprovalService {

    PfscExtRspBaseBO modifyOfflinePayApproval(PayOfflinePayApprovalReqBO payOfflinePayApprovalReqBO);

}
