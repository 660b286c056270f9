/*
 * Groups the finance payment endpoints under /cnnc/fsc: creating a payment order, receiving the
 * payment callback, querying a payment result, reading payment channel settings and returning a
 * payment order. Each handler passes its request to one injected service and returns that
 * service's reply, except the callback, which builds its request from request parameters and
 * answers with a small JSON status. Four handlers share the Java name addPayConfig as overloads
 * told apart by parameter type; Spring routes by path, so the name plays no part in dispatch.
 */
package com.zenronix.pfscext.controller.rest.payment;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.api.pay.CreatePayOrderService;
import com.zenronix.pfscext.api.pay.PayReturnInfoService;
import com.zenronix.pfscext.api.pay.QryPayChannelConfigService;
import com.zenronix.pfscext.api.pay.QryPayResultService;
import com.zenronix.pfscext.api.pay.ReturnPayOrderService;
import com.zenronix.pfscext.api.pay.bo.CreatePayOrderReqBO;
import com.zenronix.pfscext.api.pay.bo.CreatePayOrderRspBO;
import com.zenronix.pfscext.api.pay.bo.PayReturnInfoReqBO;
import com.zenronix.pfscext.api.pay.bo.PayReturnInfoRspBO;
import com.zenronix.pfscext.api.pay.bo.QryPayChannelConfigReqBO;
import com.zenronix.pfscext.api.pay.bo.QryPayChannelConfigRspBO;
import com.zenronix.pfscext.api.pay.bo.QryPayResultReqBO;
import com.zenronix.pfscext.api.pay.bo.QryPayResultRspBO;
import com.zenronix.pfscext.api.pay.bo.ReturnPayOrderReqBO;
import com.zenronix.pfscext.api.pay.bo.ReturnPayOrderRspBO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 财务支付
 */
@RestController
@RequestMapping({"/cnnc/fsc"})
public class PaymentInfoController {


    @Autowired
    private PayReturnInfoService fscPayReturnInfoService;//支付回调
    @Autowired
    private QryPayChannelConfigService fscQryPayChannelConfigService;//支付参数
    @Autowired
    private CreatePayOrderService fscCreatePaymentOrderService; //创建支付单
    @Autowired
    private QryPayResultService fscPayResultService;//查询支付结果
    @Autowired
    private ReturnPayOrderService returnPayOrderService;//退回支付单



    // The full path is /cnnc/fsc/payment/createPaymentOrder; this controller's base path lacks the
    // estore segment used by the pay controllers.
    @RequestMapping(value = "/payment/createPaymentOrder", method = RequestMethod.POST)
    public CreatePayOrderRspBO addPayConfig(@RequestBody CreatePayOrderReqBO reqBO) {
        return fscCreatePaymentOrderService.createPayOrder(reqBO);
    }


    // Reads content and busiCode as request parameters, not a JSON body, so callers must send them
    // as query or form fields; a missing parameter arrives as null and is passed on as null.
    @RequestMapping(value = "/payment/payReturnInfo", method = RequestMethod.POST)
    public String addPayConfig(HttpServletRequest request, HttpServletResponse response){
        //解析请求数据
        String content = request.getParameter("content");
        //接口码
        String busiCode = request.getParameter("busiCode");
        PayReturnInfoReqBO payReturnInfoReqBO = new PayReturnInfoReqBO();
        payReturnInfoReqBO.setBusiCode(busiCode);
        payReturnInfoReqBO.setContent(content);

        PayReturnInfoRspBO payReturnInfoRspBO = fscPayReturnInfoService.payReturnInfo(payReturnInfoReqBO);
        JSONObject jsonObject = new JSONObject();
        // Only an exact, case-sensitive SUCCESS result code yields SUCCESS; a null code, or for
        // example success in lower case, yields the body {"notifyResult":"FAIL"}.
        if ("SUCCESS".equals(payReturnInfoRspBO.getResultCode()) ) {
            jsonObject.put("notifyResult", "SUCCESS");
        } else {
            jsonObject.put("notifyResult", "FAIL");
        }
        // The reply is a plain string of JSON rather than a serialized response object.
        return jsonObject.toString();
    }

    @RequestMapping(value = "/payment/payResult", method = RequestMethod.POST)
    public QryPayResultRspBO addPayConfig(@RequestBody QryPayResultReqBO reqBO){
        return fscPayResultService.qryPayResult(reqBO);
    }

    @RequestMapping(value = "/payment/payChannelConfig", method = RequestMethod.POST)
    public QryPayChannelConfigRspBO addPayConfig(@RequestBody QryPayChannelConfigReqBO reqBO){
        return fscQryPayChannelConfigService.qryPayChannelConfig(reqBO);
    }

    @RequestMapping(value = "/payment/returnPayOrder", method = RequestMethod.POST)
    public ReturnPayOrderRspBO returnPayOrder(@RequestBody ReturnPayOrderReqBO reqBO){
        return returnPayOrderService.returnPayOrder(reqBO);
    }


}
