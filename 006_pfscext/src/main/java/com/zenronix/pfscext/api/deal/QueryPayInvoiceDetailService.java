package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.deal.bo.QueryPayInvoiceDetailReqBO;
import com.zenronix.pfscext.api.deal.bo.QueryPayInvoiceDetailRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 对方开票信息管理
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0",invokeTypes = ServiceInvokeType.HSF)
public interface QueryPayInvoiceDetailService {
    /**
     * 入账明细查询
     */
    QueryPayInvoiceDetailRspBO selectBySomeConditions(QueryPayInvoiceDetailReqBO req);

    /**
     * 通过发票号删除回单明细
     */
    QueryPayInvoiceDetailRspBO deleteByInvoiceNo(QueryPayInvoiceDetailReqBO req);
    /**
     * 新增发票
     */
    QueryPayInvoiceDetailRspBO insertByBatch(QueryPayInvoiceDetailReqBO req);
}
