/*
 * Declares one remote query that lists payable-detail items.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQryPayableDetailItemListPageReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryPayableDetailItemListPageRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiQryPayableDetailItemListPageService {
    // The signature has no other parameters, so any paging that the ListPage names suggest must
    // travel inside these two objects.
    BusiQryPayableDetailItemListPageRspBO qryPayableDetailItemList(BusiQryPayableDetailItemListPageReqBO busiQryPayableDetailItemListPageReqBO);
}
