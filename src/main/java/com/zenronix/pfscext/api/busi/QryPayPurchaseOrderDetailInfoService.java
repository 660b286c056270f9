/*
 * Maps a QryPayPurchaseOrderDetailInfoReqBO to a QryPayPurchaseOrderDetailInfoRspBO through one
 * remote detail query, tagged for HSF invocation with version 1.0.0 and group FSC_GROUP_DEV.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QryPayPurchaseOrderDetailInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.QryPayPurchaseOrderDetailInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 描述: 采购单详情查询BUSI服务
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface QryPayPurchaseOrderDetailInfoService {

    /**
     * Returns one dedicated response rather than a paged wrapper, so any line items come back
     * inside that class.
     */
    QryPayPurchaseOrderDetailInfoRspBO qryPayPurchaseOrderDetailInfo(QryPayPurchaseOrderDetailInfoReqBO qryPayPurchaseOrderDetailInfoReqBO);
}
