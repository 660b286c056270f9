/*
 * Declares one HSF-published call, updateSuccBills, that takes a BusiGetBillRecReqBO and returns
 * the shared PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiGetBillRecReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 发票回写接口
 */
@TempServiceInfo(invokeTypes = {ServiceInvokeType.HSF},
        version = "1.0.0",
        group = "FSC_GROUP_DEV")
public interface BusiGetBillRecService {

    // The outcome is reported only through the shared base response, with no bill-specific result
    // type.
    PfscExtRspBaseBO updateSuccBills(BusiGetBillRecReqBO success);
}
