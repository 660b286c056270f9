/*
 * Declares the bill application info query as a single method. It is published with
 * TempServiceInfo metadata: version 1.0.0, group FSC_GROUP_DEV and the HSF invoke type.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 信单调用-查询账单申请信息接口
 *
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiQueryBillApplyInfoService {

     // This is the one entry point: criteria go in through reqBO and the result comes back in the
     // response BO.
     BusiQueryBillApplyInfoRspBO query(BusiQueryBillApplyInfoReqBO reqBO);
}
