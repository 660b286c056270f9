package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiGetInvoiceServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetInvoiceServiceRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 发票调用接口
 */
@TempServiceInfo(invokeTypes = {ServiceInvokeType.HSF},
        version = "1.0.0",
        group = "FSC_GROUP_DEV")
public interface BusiGetInvoiceService {

    /**
     * 获取发票接口
     *
     * @param bo
     * @return
     */
    BusiGetInvoiceServiceRspBO getInvoice(BusiGetInvoiceServiceReqBO bo);

    /**
     * 是否繁忙
     *
     * @return
     */
    boolean isBusy();
}
