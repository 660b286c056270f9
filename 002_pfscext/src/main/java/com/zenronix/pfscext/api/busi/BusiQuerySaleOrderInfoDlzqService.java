/*
 * Declares the Dlzq sale order info query as a single method. It is annotated with TempServiceInfo
 * version 1.0.0, group FSC_GROUP_DEV and HSF invocation.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoDlzqRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 点量账期 -查询销售订单信息
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiQuerySaleOrderInfoDlzqService {
     // Maps one Dlzq request BO to one Dlzq response BO.
     BusiQuerySaleOrderInfoDlzqRspBO query(BusiQuerySaleOrderInfoDlzqReqBO reqBO);
}
