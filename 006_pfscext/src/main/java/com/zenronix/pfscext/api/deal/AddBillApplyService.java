/*
 * Declares a single HSF operation, add, that takes a CreateBillApplyReqBO and answers with the
 * shared PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.deal.bo.CreateBillApplyReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 新增结算单
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0",invokeTypes = ServiceInvokeType.HSF)
public interface AddBillApplyService {
    /**
     * Through this signature, callers get only the base response fields.
     */
    PfscExtRspBaseBO add(CreateBillApplyReqBO req);
}
