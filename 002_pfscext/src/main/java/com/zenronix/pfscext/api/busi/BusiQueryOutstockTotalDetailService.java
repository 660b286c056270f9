/*
 * Declares the paged outstock total detail query as a single method. It is annotated with
 * TempServiceInfo version 1.0.0, group FSC_GROUP_DEV and HSF invocation.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockTotalDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockTotalDetailRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 信单调用-查询出库总单明细
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiQueryOutstockTotalDetailService {
    // Named queryListPage, it uses the OutstockTotalDetail request and response BOs for input and
    // output.
    BusiQueryOutstockTotalDetailRspBO queryListPage(BusiQueryOutstockTotalDetailReqBO reqBO);
}
