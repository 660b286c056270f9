/*
 * Declares one query operation, exposed through the annotation with version 1.0.0, group
 * FSC_GROUP_DEV and HSF as the invoke type.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiSumUpSaleOrderInfoDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSumUpSaleOrderInfoDlzqRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface BusiSumUpSaleOrderInfoDlzqService {

    /**
     * Takes the Dlzq request BO and returns the paired Dlzq response BO.
     */
    BusiSumUpSaleOrderInfoDlzqRspBO query(BusiSumUpSaleOrderInfoDlzqReqBO busiSumUpSaleOrderInfoDlzqReqBO);

}
