/*
 * Declares one remote call that creates a payable from a request object and returns a response
 * object. No busy check or batch variant is offered here.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiAddPayAbleReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAddPayAbleRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiAddPayAbleService {

    /**
     * 应付单生成
     * @param reqBO
     * @return
     */
    BusiAddPayAbleRspBO createPayAble(BusiAddPayAbleReqBO reqBO);

}
