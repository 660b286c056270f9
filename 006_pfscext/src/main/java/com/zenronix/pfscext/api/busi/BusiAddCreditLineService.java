/*
 * Declares a remote contract with a single credit-line creation call that takes one request object
 * and returns one response object. Interface methods are public whether or not the modifier is
 * written.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.AddCreditLineFscReqBo;
import com.zenronix.pfscext.api.busi.bo.AddCreditLineFscRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiAddCreditLineService {

    /**
     * 新增信用额度
     *
     * @param reqBo 请求参数
     * @return 对象信息
     */
    public AddCreditLineFscRspBo addCreditLine(AddCreditLineFscReqBo reqBo);
}
