/*
 * Declares one HSF operation, update, taking a BusiCancelBillApplyInfoForDealServiceFeeReqBO and
 * returning the generic PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.busi.bo.BusiCancelBillApplyInfoForDealServiceFeeReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 作废服务费结算单
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0",invokeTypes = ServiceInvokeType.HSF)
public interface BusiCancelBillApplyInfoForDealServiceFeeService {
    /**
     * The request type comes from the busi.bo package, not deal.bo.
     */
    PfscExtRspBaseBO update(BusiCancelBillApplyInfoForDealServiceFeeReqBO req);
}
