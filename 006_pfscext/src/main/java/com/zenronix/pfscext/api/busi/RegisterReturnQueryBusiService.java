/*
 * Maps a RegisterReturnQueryBusiReqBO to a RegisterReturnQueryBusiRspBO through one remote query,
 * tagged for HSF invocation with version 1.0.0 and group FSC_GROUP_DEV.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.RegisterReturnQueryBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnQueryBusiRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 描述 ：退票登记单查询BUSI服务
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface RegisterReturnQueryBusiService {
    /**
     * qryInvoiceReturnDetail and qryInvoiceReturnList each take their own request type, so request
     * objects cannot be passed from one of these methods to another.
     */
    RegisterReturnQueryBusiRspBO qryRegReturnOrder(RegisterReturnQueryBusiReqBO reqBO);
}
