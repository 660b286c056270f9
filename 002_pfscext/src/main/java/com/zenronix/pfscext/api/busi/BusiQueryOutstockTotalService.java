/*
 * Declares the paged outstock total query as a single method. It carries TempServiceInfo metadata:
 * version 1.0.0, group FSC_GROUP_DEV and the HSF invoke type.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockTotalReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockTotalRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 信单调用-查询出库总单信息
 * 协议外生成账单
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiQueryOutstockTotalService {
    // Maps an OutstockTotal request BO to its list-page response BO.
    BusiQueryOutstockTotalRspBO queryListPage(BusiQueryOutstockTotalReqBO reqBO);
}
