/*
 * Declares one list operation, annotated with version 1.0.0, group FSC_GROUP_DEV and HSF
 * invocation.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiSubAcctTranLogListRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiSubAcctTransLogReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 子账户收支明细查询列表

 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface BusiSubAcctTransLogListService {

    /**
     * The request type is named TransLog while the response type is named TranLogList; both come
     * from the bo package.
     */
    BusiSubAcctTranLogListRspBO list(BusiSubAcctTransLogReqBO busiSubAcctTranLogReqBO);

}
