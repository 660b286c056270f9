/*
 * Declares a single audit-detail lookup exposed with HSF service metadata.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscQryAuditDetailBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscQryAuditDetailBusiRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 查询审核详情
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface FscQryAuditDetailBusiService {

    /**
     * Takes an audit-detail request BO and returns its response BO. Content on empty or failed
     * lookups is set by the implementing class.
     */
    FscQryAuditDetailBusiRspBO qryAuditDetail(FscQryAuditDetailBusiReqBO reqBO);

}
