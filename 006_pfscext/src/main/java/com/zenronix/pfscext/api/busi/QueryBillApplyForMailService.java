package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.InvoiceMailDetailListRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryBillApplyForMailReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryBillApplyForMailRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryExpressTraceReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryExpressTraceRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 描述: 平台发票快递信息查询接口
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface QueryBillApplyForMailService {

    /**
     * 单据快递信息查询
     */
    QueryBillApplyForMailRspBO queryInvoiceForMail(QueryBillApplyForMailReqBO queryBillApplyForMailReqBO);

    /**
     * 发票单据寄出信息查询
     */
    QueryBillApplyForMailRspBO queryInvoiceSent(QueryBillApplyForMailReqBO queryBillApplyForMailReqBO);

    /**
     * 查询发票寄送信息
     */
    QueryExpressTraceRspBO queryExpressTrace(QueryExpressTraceReqBO queryExpressTraceReqBO);

    /**
     * 查询发票寄送明细列表
     */
    InvoiceMailDetailListRspBO queryInvoiceMailDetailList(QueryBillApplyForMailReqBO queryBillApplyForMailReqBO);

    /**
     * 查询未寄送发票明细
     */
    InvoiceMailDetailListRspBO queryNoMailDetailList(QueryBillApplyForMailReqBO queryBillApplyForMailReqBO);

}
