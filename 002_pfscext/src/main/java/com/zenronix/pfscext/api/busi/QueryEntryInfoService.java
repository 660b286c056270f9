package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiEntryInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.EntryInfoBO;
import com.zenronix.pfscext.api.busi.bo.QueryEntryInfoReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 单据录入单列表查询接口
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface QueryEntryInfoService {
    /**
     * 单据录入单列表查询接口
     *
     * @return 返回类型
     */
    BusiEntryInfoRspBO<EntryInfoBO> queryListPage(QueryEntryInfoReqBO reqBO);
}
