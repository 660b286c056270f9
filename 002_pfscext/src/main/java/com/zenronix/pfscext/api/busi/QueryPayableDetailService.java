package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PayableDetailBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailReqBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 付款处理明细列表
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface QueryPayableDetailService {

    /**
     * 付款处理明细列表
     *
     * @return 返回类型
     */
    PfscExtRspPageBaseBO<PayableDetailBO> queryListPage(QueryPayableDetailReqBO reqBO);
}
