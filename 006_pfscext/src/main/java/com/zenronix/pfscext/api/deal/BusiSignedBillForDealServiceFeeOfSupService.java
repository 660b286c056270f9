/*
 * Declares one HSF operation, update, taking a BusiSignedBillForDealServiceFeeOfSupReqBO and
 * returning the generic PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.busi.bo.BusiSignedBillForDealServiceFeeOfSupReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 已签章服务费结算单处理
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0",invokeTypes = ServiceInvokeType.HSF)
public interface BusiSignedBillForDealServiceFeeOfSupService {
    /**
     * Reuses the method name update from BusiCancelBillApplyInfoForDealServiceFeeService with a
     * different request type.
     */
    PfscExtRspBaseBO update(BusiSignedBillForDealServiceFeeOfSupReqBO req);
}
