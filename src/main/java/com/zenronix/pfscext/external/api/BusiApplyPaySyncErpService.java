/*
 * Declares two ERP calls for payables: one sends a payable to the ERP, the other queries that
 * payable's status there.
 */
package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.BusiApplyPaySyncErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiApplyPaySyncErpRspBO;
import com.zenronix.pfscext.external.api.bo.BusiQryApplyPayStatusByErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiQryApplyPayStatusByErpRspBO;

/**
 * 应付单同步ERP及应付单状态查询服务
 */
public interface BusiApplyPaySyncErpService {

    /**
     * The reply holds the ERP's code, its message and the raw JSON data as text.
     */
    BusiApplyPaySyncErpRspBO applyPaySyncErp(BusiApplyPaySyncErpReqBO reqBO);

    BusiQryApplyPayStatusByErpRspBO qryApplyPayStatus(BusiQryApplyPayStatusByErpReqBO reqBO);
}
