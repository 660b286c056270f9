package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import com.zenronix.pfscext.dao.po.BillNotificationInfoExt;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import lombok.Data;

import java.util.List;

/**
 * 通知电子发票入参
 */
@Data
public class BusiNotifyEcommerceInvoiceServiceReqBo extends PfscExtReqBaseBO {
    /**
     * 开票通知相关信息
     */
    private BillNotificationInfoExt billNotificationInfoExt;
    /**
     * 订单信息列表
     */
    private List<PayPurchaseOrderInfo> payPurchaseOrderInfoList;
}
