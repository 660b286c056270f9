/*
 * Declares two remote calls that take the same detail request type and return the same response
 * type. Callers therefore choose a variant by method name, not by the shape of the request.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.AddPayConfigDetailFscReqBo;
import com.zenronix.pfscext.api.busi.bo.AddPayConfigDetailFscRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiAddPayConfigDetailService {

    /**
     * 付款方式设置明细新增
     *
     * @param reqBo 请求参数
     * @return 是否成功
     */
    public AddPayConfigDetailFscRspBo addPayConfigDetail(AddPayConfigDetailFscReqBo reqBo);

    AddPayConfigDetailFscRspBo addPayConfigDetailMember(AddPayConfigDetailFscReqBo reqBo);
}
