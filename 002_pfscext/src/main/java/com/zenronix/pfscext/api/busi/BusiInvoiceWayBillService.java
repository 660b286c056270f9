package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiInvoiceWayBillReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceWayBillRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 获取货运单号
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiInvoiceWayBillService {

    /**
     * 获取货运单号
     * @param busiInvoiceWayBillReqBO
     * @return
     */
     BusiInvoiceWayBillRspBO getInvoiceWayBill(BusiInvoiceWayBillReqBO busiInvoiceWayBillReqBO);
}
