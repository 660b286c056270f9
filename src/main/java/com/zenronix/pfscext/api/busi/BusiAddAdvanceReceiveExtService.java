package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.AddAdvanceReceiveExtReqBO;
import com.zenronix.pfscext.api.busi.bo.AddAdvanceReceiveExtRspBO;

/**
 * 新增预收款扩展信息服务
 */
public interface BusiAddAdvanceReceiveExtService {

    /**
     * 新增预收款扩展信息
     */
    AddAdvanceReceiveExtRspBO add(AddAdvanceReceiveExtReqBO reqBO);
}
