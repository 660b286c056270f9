// Plain stand-in bean for QueryMerchRelBusiAndPaymWebService of the payment centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.web.bo.req.QueryMerchRelBusiAndPaymWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryMerchRelBusiAndPaymWebRspBo;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class QueryMerchRelBusiAndPaymWebServiceStub implements QueryMerchRelBusiAndPaymWebService {

    @Override
    public QueryMerchRelBusiAndPaymWebRspBo queryMerchantInfo(QueryMerchRelBusiAndPaymWebReqBo reqBO) {
        QueryMerchRelBusiAndPaymWebRspBo rsp = new QueryMerchRelBusiAndPaymWebRspBo();
        rsp.setRspCode("0000");
        rsp.setPaymentInsList(new ArrayList<>());
        return rsp;
    }
}
