/*
 * Declares a remote read contract exposed for HSF calls in group FSC_GROUP_DEV at version 1.0.0,
 * using request and response types from the busi.bo package.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 开票申请单信息查询接口
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface QueryZmBillApplyInfoService {
    /**
     * Returns a plain BusiQueryBillApplyInfoRspBO rather than a paged wrapper.
     */
    BusiQueryBillApplyInfoRspBO query(BusiQueryBillApplyInfoReqBO reqBO);
}
