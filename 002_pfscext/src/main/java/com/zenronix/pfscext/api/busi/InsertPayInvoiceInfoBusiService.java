package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.InsertPayInvoiceInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.InsertPayInvoiceInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 快速入账(记录台账)
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV",invokeTypes= {ServiceInvokeType.HSF})
public interface InsertPayInvoiceInfoBusiService {

    /**
     * 快速入账记录台账
     *
     * @param insertPayInvoiceInfoReqBO
     * @return
     */
    InsertPayInvoiceInfoRspBO insert(InsertPayInvoiceInfoReqBO insertPayInvoiceInfoReqBO);
}
