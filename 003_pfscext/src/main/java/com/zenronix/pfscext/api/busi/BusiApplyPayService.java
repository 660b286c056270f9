/*
 * Declares the remote payment-application contract. It has five operations, and every one takes
 * BusiApplyPayServiceReqBO and returns BusiApplyPayServiceRspBO, so one request shape serves the
 * plain apply call and each ERP-related variant.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiApplyPayServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyPayServiceRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface BusiApplyPayService {

    /**
     * Base apply operation; unlike the variants below, it has no ERP step named in its
     * declaration.
     */
    BusiApplyPayServiceRspBO applyPay(BusiApplyPayServiceReqBO applyPayServiceReqBO);

    //发送至erp生成付款申请单，业务单状态未改变
    BusiApplyPayServiceRspBO applyPaySyncErp(BusiApplyPayServiceReqBO applyPayServiceReqBO);

    //发送至erp生成付款申请单，根据erp付款申请单状态更新付款业务单状态接口
    BusiApplyPayServiceRspBO applyPayUpdateStatusByErp(BusiApplyPayServiceReqBO applyPayServiceReqBO);

    //付款申请提交ESSC和ERP
    BusiApplyPayServiceRspBO applyPaySendErp(BusiApplyPayServiceReqBO applyPayServiceReqBO);

    /**
     * Has the same request and response types as applyPaySendErp, so the signature alone does not
     * tell the two apart.
     */
    BusiApplyPayServiceRspBO applyPaySendErp2(BusiApplyPayServiceReqBO applyPayServiceReqBO);

}
