/*
 * Remote contract for payables. It offers a paged listing of payable details, and a payment
 * application that can be submitted, read back by id and updated.
 */
package com.zenronix.pfscext.api.trade;

import com.zenronix.pfscext.api.busi.bo.BusiApplyPayServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyPayServiceRspBO;
import com.zenronix.pfscext.api.busi.bo.PayableDetailInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryApplyPayInfoByIdReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryApplyPayInfoByIdRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 应付相关接口
 */

@TempServiceInfo(
        version = "1.0.0",
        group = "FSC_GROUP_DEV",
        invokeTypes = {ServiceInvokeType.HSF}
)
public interface PayableService {

    // Results come back in the paged response wrapper rather than as a bare list.
    PfscExtRspPageBaseBO<PayableDetailInfoRspBO> queryPayableListPage(QueryPayableDetailReqBO qryReqBO);

    // Submitting and updating both take the same request type.
    BusiApplyPayServiceRspBO submitApplyPay(BusiApplyPayServiceReqBO applyPayServiceReqBO);

    QueryApplyPayInfoByIdRspBO qryApplyPayDetail(QueryApplyPayInfoByIdReqBO queryApplyPayInfoByIdReqBO);

    // The update returns only the base response, not the richer submit response.
    PfscExtRspBaseBO updateApplyPay(BusiApplyPayServiceReqBO updateApplyPayServiceReqBO);
}
