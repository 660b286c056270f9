/*
 * Contract for looking up merchant information. It takes the payment library's request object but
 * returns this module's response type, which adds respCode and respDesc.
 */
package com.zenronix.pfscext.external.pay.api;

import com.zenronix.payment.pay.web.bo.req.QueryMerchRelBusiAndPaymWebReqBo;
import com.zenronix.pfscext.external.pay.bo.FscPayQueryMerchRelBusiAndPaymWebRspBo;

public interface FscPayQueryMerchRelBusiAndPaymWebService {
    /**
     * 查询商户信息
     * @param reqBo 请求参数
     * @return 响应
     */
    FscPayQueryMerchRelBusiAndPaymWebRspBo queryMerchantInfo(QueryMerchRelBusiAndPaymWebReqBo reqBo);
}
