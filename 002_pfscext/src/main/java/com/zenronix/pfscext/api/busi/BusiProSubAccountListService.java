package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiSubAccountInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSubAccountListRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * <p>
 * 二级账户列表
 * </p>
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiProSubAccountListService {

    /**
     * 二级账户列表
     * @param busiSubAccountListReqBO
     *                必填
     *                 reqId:请求ID
     *                 extSystemCode:外部系统代码
     *                 sysId:请求方系统编码
     *                 requestTimestamp:请求时间戳
     *                 sign:签名
     * @return
     */
    BusiSubAccountListRspBO listSubAccount(BusiSubAccountInfoReqBO busiSubAccountListReqBO);
}
