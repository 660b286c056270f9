package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiPlatfUseFeeBatchInvoiceApplyReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * <p>
 * 批量开票申请接口
 * </p>
 */
public interface BusiPlatfUseFeeBatchInvoiceApplyService {

    /**
     * 批量开票申请处理接口
     * @param reqBO 入参
     * @return 出参
     */
    PfscExtRspBaseBO processBatchInvoiceApply(BusiPlatfUseFeeBatchInvoiceApplyReqBO reqBO);
}
