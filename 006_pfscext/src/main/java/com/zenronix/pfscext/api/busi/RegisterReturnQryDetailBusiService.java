/*
 * Maps a RegisterReturnQryDetailBusiReqBO to a RegisterReturnQryDetailBusiRspBO through one remote
 * detail query, published for HSF calls under version 1.0.0 and group FSC_GROUP_DEV.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.RegisterReturnQryDetailBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnQryDetailBusiRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 描述 ：退票登记单查询详情BUSI服务
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface RegisterReturnQryDetailBusiService {
    /**
     * Unlike qryInvoiceReturnList, which returns pages of RegisterReturnInfoBO, this method
     * returns one dedicated response object.
     */
    RegisterReturnQryDetailBusiRspBO qryInvoiceReturnDetail(RegisterReturnQryDetailBusiReqBO reqBO);
}
