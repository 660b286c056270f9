/*
 * Declares one remote operation that returns a page of payable records, with its own request and
 * response types.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiGetPayAblePageReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetPayAblePageRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface BusiGetPayAblePageService {

    /**
     * The page of results comes back in a BusiGetPayAblePageRspBO.
     */
    BusiGetPayAblePageRspBO getPayAblePage(BusiGetPayAblePageReqBO req);

}
