package com.zenronix.pfscext.service.busi;

import com.zenronix.pfscext.service.busi.bo.BusiGenerateApplyReqBO;
import com.zenronix.pfscext.service.busi.bo.BusiGenerateApplyRspBO;

/**
 * 申请单生成服务
 */
public interface BusiGenerateApplyService {

    /**
     * 生成下游申请单服务
     *
     * @param reqBO
     * @return
     */
    BusiGenerateApplyRspBO busiGenerateApply(BusiGenerateApplyReqBO reqBO);
}
