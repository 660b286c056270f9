package com.zenronix.pfscext.api.trade;

import com.zenronix.pfscext.api.busi.bo.ReconciliationReqBo;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 发送对账单邮件
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface ReconcilitionEmailService {
    /**
     * 发送对账单邮件
     */
    PfscExtRspBaseBO ReconcilitionEmail(ReconciliationReqBo reconciliationReqBo);
}
