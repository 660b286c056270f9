package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QueryBillApplyForMailReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryBillApplyForMailRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 查询已开发票信息+邮寄信息
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface QueryBillApplyForImportInvoiceService {

    /**
     * 查询付款申请单已开票信息+邮寄信息
     *
     * @return 返回类型
     */
    QueryBillApplyForMailRspBO queryToMail(QueryBillApplyForMailReqBO reqBO);

    /**
     * 查询结算单已开票信息+邮寄信息
     *
     * @return 返回类型
     */
    QueryBillApplyForMailRspBO queryMailed(QueryBillApplyForMailReqBO reqBO);
}
