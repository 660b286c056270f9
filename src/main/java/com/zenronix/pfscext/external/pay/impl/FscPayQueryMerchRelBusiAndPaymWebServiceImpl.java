/*
 * Spring service that fetches merchant information from the payment library and converts the
 * answer into this module's response type. Callers get an object whose respCode and respDesc come
 * either from the library's rspCode and rspName or from a fixed 18000 failure.
 */
package com.zenronix.pfscext.external.pay.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.web.bo.req.QueryMerchRelBusiAndPaymWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryMerchRelBusiAndPaymWebRspBo;
import com.zenronix.payment.pay.web.service.QueryMerchRelBusiAndPaymWebService;
import com.zenronix.pfscext.external.pay.api.FscPayQueryMerchRelBusiAndPaymWebService;
import com.zenronix.pfscext.external.pay.bo.FscPayQueryMerchRelBusiAndPaymWebRspBo;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Slf4j
public class FscPayQueryMerchRelBusiAndPaymWebServiceImpl implements FscPayQueryMerchRelBusiAndPaymWebService {
    @Autowired
    private QueryMerchRelBusiAndPaymWebService queryMerchRelBusiAndPaymWebService;

    @Override
    public FscPayQueryMerchRelBusiAndPaymWebRspBo queryMerchantInfo(QueryMerchRelBusiAndPaymWebReqBo reqBo) {
        QueryMerchRelBusiAndPaymWebRspBo payRspBo = queryMerchRelBusiAndPaymWebService.queryMerchantInfo(reqBo);
        if(payRspBo!=null){
            // Copies payRspBo into the subclass by serialising it to JSON with fastjson and
            // parsing it back. Inherited fields are carried over by name, while respCode and
            // respDesc stay unset until the next two lines fill them.
            FscPayQueryMerchRelBusiAndPaymWebRspBo rspBo = JSON.parseObject(JSON.toJSONString(payRspBo), FscPayQueryMerchRelBusiAndPaymWebRspBo.class);
            rspBo.setRespCode(payRspBo.getRspCode());
            rspBo.setRespDesc(payRspBo.getRspName());
            return rspBo;
        }else{
            // A null answer from the payment service becomes a response with code 18000 rather
            // than null, so callers can still read respCode and respDesc.
            FscPayQueryMerchRelBusiAndPaymWebRspBo rspBo=new FscPayQueryMerchRelBusiAndPaymWebRspBo();
            rspBo.setRespCode("18000");
            rspBo.setRespDesc("查询商户信息失败，查询结果为null");
            return rspBo;
        }
    }
}
