/*
 * Declares one list operation, annotated with version 1.0.0, group FSC_GROUP_DEV and HSF
 * invocation.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiTranDetailListRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiTranDetailReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 *  交易明细查询列表服务

 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface BusiTranDetailListService {

    /**
     * Accepts a BusiTranDetailReqBO and returns a BusiTranDetailListRspBO, so request and response
     * type names differ beyond the ReqBO and RspBO suffixes.
     */
    BusiTranDetailListRspBO listTranDetail(BusiTranDetailReqBO busiTranDetailReqBO);

}
