/*
 * Turns a RegisterReturnQryListBusiReqBO into a page of RegisterReturnInfoBO records through one
 * remote list query, published for HSF calls under version 1.0.0 and group FSC_GROUP_DEV.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.RegisterReturnInfoBO;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnQryListBusiReqBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 描述 ：退票登记单查询列表BUSI服务
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface RegisterReturnQryListBusiService {
    /**
     * The response shape is the shared paged base type parameterised by RegisterReturnInfoBO
     * rather than a dedicated response class.
     */
    PfscExtRspPageBaseBO<RegisterReturnInfoBO> qryInvoiceReturnList(RegisterReturnQryListBusiReqBO reqBO);
}
