package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiInquiryPayOrderRelateAllInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInquiryPayOrderRelateAllInfoRspBO;

/**
 * <p>
 * 查询询价付款订单关联信息服务
 * </p>
 */
public interface BusiQryInquiryPayOrderRelateAllInfoService {
    /**
     * 查询询价付款订单关联信息服务
     * @param reqBO 入参
     * @return 出参
     */

    BusiInquiryPayOrderRelateAllInfoRspBO queryInquiryPayOrderRelateAllInfo(BusiInquiryPayOrderRelateAllInfoReqBO reqBO);

}
