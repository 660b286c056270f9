package com.zenronix.pfscext.api.trade;

import com.zenronix.pfscext.api.busi.bo.BusiApplyPayServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyPayServiceRspBO;
import com.zenronix.pfscext.api.busi.bo.PayableDetailBO;
import com.zenronix.pfscext.api.busi.bo.QueryApplyPayInfoByIdReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryApplyPayInfoByIdRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 应付账款
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface PayableService {
    /**
     * 查询应付账款列表
     */
    PfscExtRspPageBaseBO<PayableDetailBO> queryPayableListPage(QueryPayableDetailReqBO reqBO);
    /**
     * 提交申请付款
     */
    BusiApplyPayServiceRspBO submitApplyPay(BusiApplyPayServiceReqBO reqBO);

    /**
     * 查询申请付款详情
     */
    QueryApplyPayInfoByIdRspBO qryApplyPayDetail(QueryApplyPayInfoByIdReqBO reqBO);

    /**
     * 修改付款申请单
     */
    PfscExtRspBaseBO updateApplyPay(BusiApplyPayServiceReqBO reqBO);
}
