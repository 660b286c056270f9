/*
 * Declares the outstock info query for the purchaser side as a single method. It is annotated with
 * TempServiceInfo version 1.0.0, group FSC_GROUP_DEV and HSF invocation.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockInfoRspBO;
import com.zenronix.pfscext.api.busi.vo.OutstockInfoVO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 为采购方查询出库信息
 *
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiQueryOutstockInfo4PurchaserService {

    // The generic response is bound to OutstockInfoVO, and the request is a
    // BusiQueryOutstockInfoReqBO.
    BusiQueryOutstockInfoRspBO<OutstockInfoVO> queryOutstockInfo(BusiQueryOutstockInfoReqBO reqBO);

}
