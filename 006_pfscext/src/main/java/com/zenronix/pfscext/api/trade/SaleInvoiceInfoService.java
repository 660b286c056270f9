package com.zenronix.pfscext.api.trade;

import com.zenronix.pfscext.api.deal.bo.SaleInvoiceInfoBO;
import com.zenronix.pfscext.api.trade.bo.SaleInvoiceInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 查询销售开票信息处理服务
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface SaleInvoiceInfoService {

    /**
     * 查询销售开票详情接口
     */
    SaleInvoiceInfoRspBO qrySaleInvoiceInfoDetail(SaleInvoiceInfoBO reqBO);
}
