package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiSubAccountInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSubAccountInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * <p>
 * 修改二级账户信息
 * </p>
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiProSubAccountEditService {

    /**
     * 修改二级账户信息
     * @param busiSubAccountEditReqBO
     *               必填
     *               reqId:请求ID
     *               extSystemCode:外部系统代码
     *               sysId:请求方系统编码
     *               requestTimestamp:请求时间戳
     *               sign:签名
     *               accountId:账户ID
     *               accountName：账户名称
     * @return
     */
    BusiSubAccountInfoRspBO updateSubAccount(BusiSubAccountInfoReqBO busiSubAccountEditReqBO);
}
