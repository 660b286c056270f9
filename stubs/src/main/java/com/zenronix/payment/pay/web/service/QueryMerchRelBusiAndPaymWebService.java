// Stand-in for QueryMerchRelBusiAndPaymWebService of the payment centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.web.bo.req.QueryMerchRelBusiAndPaymWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryMerchRelBusiAndPaymWebRspBo;

public interface QueryMerchRelBusiAndPaymWebService {

    QueryMerchRelBusiAndPaymWebRspBo queryMerchantInfo(QueryMerchRelBusiAndPaymWebReqBo reqBO);
}
