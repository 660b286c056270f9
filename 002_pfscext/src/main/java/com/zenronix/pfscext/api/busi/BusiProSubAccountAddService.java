package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiSubAccountInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSubAccountInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * <p>
 * 新增二级账户
 * </p>
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiProSubAccountAddService {
    /**
     * 新增二级账户
     * @param busiSubAccountAddReqBO
     *               必填:
     *               reqId:请求ID
     *               extSystemCode:外部系统代码
     *               sysId:请求方系统编码
     *               requestTimestamp:请求时间戳
     *               sign:签名
     *               accountName：账户名称
     *               mainAccountNo：主账号
     *               certNo：证件号
     *               certType：证件类型
     *               level：企业主账号的顶点账号ID
     *               topAccountNo：顶点账号
     * @return
     */
    BusiSubAccountInfoRspBO addSubAccount(BusiSubAccountInfoReqBO busiSubAccountAddReqBO);
}
