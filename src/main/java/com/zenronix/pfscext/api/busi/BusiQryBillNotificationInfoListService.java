/*
 * Declares one paged query over billing notification lists, annotated for HSF invocation in group
 * FSC_GROUP_DEV at version 1.0.0.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQryBillNotificationInfoListReqBo;
import com.zenronix.pfscext.api.busi.bo.BusiQryBillNotificationInfoListRspBo;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 查询开票通知单列表
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = ServiceInvokeType.HSF)
public interface BusiQryBillNotificationInfoListService {

    /**
     * Each page entry is a BusiQryBillNotificationInfoListRspBo, typed through the generic
     * parameter of PfscExtRspPageBaseBO.
     */
    PfscExtRspPageBaseBO<BusiQryBillNotificationInfoListRspBo> qryBillNotificationInfoList(BusiQryBillNotificationInfoListReqBo reqBo);
}
