package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QueryBillApplyForMailReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryBillApplyForMailRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryExpressTraceReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryExpressTraceRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 发票信息查询
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface QueryBillApplyForMailService {
    /**
     * 发票信息查询
     *
     * @return 返回类型
     */
    QueryBillApplyForMailRspBO queryInvoiceForMail(QueryBillApplyForMailReqBO reqBO);

    /**
     * 邮寄信息查询
     *
     * @param reqBO
     * @return
     */
    QueryBillApplyForMailRspBO queryInvoiceSent(QueryBillApplyForMailReqBO reqBO);

    /**
     * 跟踪信息轨迹
     *
     * @param reqBO
     * @return
     */
    QueryExpressTraceRspBO queryExpressTrace(QueryExpressTraceReqBO reqBO);
}
