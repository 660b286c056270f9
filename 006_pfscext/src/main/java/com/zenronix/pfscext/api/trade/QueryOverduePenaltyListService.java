package com.zenronix.pfscext.api.trade;

import com.zenronix.pfscext.api.busi.bo.PayableDetailBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailReqBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 查询逾期罚息列表服务
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface QueryOverduePenaltyListService {

    /**
     * 查询逾期罚息列表
     */
    PfscExtRspPageBaseBO<PayableDetailBO> queryListPage(QueryPayableDetailReqBO reqBO);
}
