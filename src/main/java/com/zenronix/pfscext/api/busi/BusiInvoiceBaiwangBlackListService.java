package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.external.api.bo.BusiInvoiceBaiwangBlackListReqBO;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceBaiwangBlackListRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * [装置在百旺查询纳税企业黑名单]服务
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface BusiInvoiceBaiwangBlackListService {

    /**
     * 查询纳税企业是否在黑名单中
     */
    BusiInvoiceBaiwangBlackListRspBO checkBlacklist(BusiInvoiceBaiwangBlackListReqBO reqBO);
}
