package com.zenronix.pfscext.service.busi;

import com.zenronix.pfscext.service.busi.bo.FscBillApplyManualInvoiceUpdateBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscBillApplyManualInvoiceUpdateBusiRspBO;

/**
 * 结算单信息业务服务
 */
public interface FscBillApplyInfoBusiService {

    /**
     * 结算单更新开票结果
     * @param reqBO
     * @return
     */
    FscBillApplyManualInvoiceUpdateBusiRspBO updateBillApplyManualInvoice(FscBillApplyManualInvoiceUpdateBusiReqBO reqBO);
}
