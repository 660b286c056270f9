/*
 * Declares a remote update contract exposed for HSF calls in group FSC_GROUP_DEV at version 1.0.0.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.busi.bo.BusiUpdateMailDescBillApplyInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 修改邮件配置（邮件标题与内容）
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface UpdateMailDescBillApplyInfoService {
    /**
     * Receives a BusiUpdateMailDescBillApplyInfoReqBO and reports the outcome only as the base
     * response.
     */
    public PfscExtRspBaseBO update(BusiUpdateMailDescBillApplyInfoReqBO reqBO);
}
