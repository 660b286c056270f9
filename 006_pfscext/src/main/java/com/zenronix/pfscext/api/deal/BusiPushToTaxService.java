/*
 * Declares one HSF operation, pushTotax, mapping a BusiPushToTaxReqBO to the base
 * PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.busi.bo.BusiPushToTaxReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Same HSF group and version as the other services here.
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0",invokeTypes = ServiceInvokeType.HSF)
public interface BusiPushToTaxService {
    /**
     * The explicit public has no effect, since interface methods are implicitly public.
     */
    public PfscExtRspBaseBO pushTotax(BusiPushToTaxReqBO reqBO);
}
