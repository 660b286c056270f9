/*
 * Declares the remote contract for reconciliation submission: one call saves the request as a
 * draft and the other confirms the submission, and both take and return the same request and
 * response types.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.busi.bo.ReconcilitionSubmitInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionSubmitInvoiceRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Exposed for Dubbo invocation under the group and version given in this annotation.
 */
@TempServiceInfo(group = "FSC_GROUP_DEV",version ="1.0.0",invokeTypes = ServiceInvokeType.Dubbo)
public interface ReconcilitionSubmitZmService {
    /**
     * 对账信息草稿新增接口
     * @param reconcilitionSubmitInvoiceReqBO
     * @return
     */
    ReconcilitionSubmitInvoiceRspBO submitInvoice(ReconcilitionSubmitInvoiceReqBO reconcilitionSubmitInvoiceReqBO);

    /**
     * 确认提交对账信息
     * @param reconcilitionSubmitInvoiceReqBO
     * @return
     */
    ReconcilitionSubmitInvoiceRspBO sureSubmitZm(ReconcilitionSubmitInvoiceReqBO reconcilitionSubmitInvoiceReqBO);
}
