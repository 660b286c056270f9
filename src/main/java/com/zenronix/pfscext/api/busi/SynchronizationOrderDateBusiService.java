package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.SynchronizationOrderDateReqBO;
import com.zenronix.pfscext.api.busi.bo.SynchronizationOrderDateRspBO;

import java.util.HashMap;
import java.util.List;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 同步K3付款单、应付单数据
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = ServiceInvokeType.HSF)
public interface SynchronizationOrderDateBusiService {

    /**
     * 从K3取数并保存
     */
    SynchronizationOrderDateRspBO sync(SynchronizationOrderDateReqBO reqBO);

    /**
     * 保存一批K3数据（applyPayInfoPOS、payableDetailPOS、applyDetails），再回写K3读取状态
     * （upPaybillInfoReqBOs、upPayableDetailReqBOs）
     */
    SynchronizationOrderDateRspBO insertK3OrderDate(HashMap<String, List> data);
}
