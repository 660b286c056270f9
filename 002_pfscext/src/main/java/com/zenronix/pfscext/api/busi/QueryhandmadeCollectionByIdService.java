/*
 * Declares one lookup contract, exposed over HSF at version 1.0.0 in group FSC_GROUP_DEV.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QueryhandmadeCollectionByIdReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryhandmadeCollectionByIdRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 线下回款通知单详情查询
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface QueryhandmadeCollectionByIdService {

    /**
     * Returns a single response object, not the paged wrapper the list services use.
     */
    QueryhandmadeCollectionByIdRspBO select(QueryhandmadeCollectionByIdReqBO reqBO);
}
