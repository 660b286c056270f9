/*
 * Groups five payment operations behind POST endpoints under /pesapp/fsc: creating a pay order,
 * receiving the payment platform's callback, querying a pay result, listing pay channels and
 * requesting a refund. Four endpoints read a JSON body and return the matching remote HSF
 * service's reply unchanged. The callback instead reads form parameters and builds its own JSON
 * answer. Four handlers share the Java name addPayConfig and differ only in parameter type. Spring
 * routes each one by its path, so the shared name says nothing about what a handler does.
 */
package com.zenronix.pfscext.controller.rest.payment;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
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

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 付款接口
 */
@RestController
@RequestMapping("/pesapp/fsc")
public class PaymentInfoController {

    /**
     * Each of the five fields is a separate HSF proxy, and all of them are bound to version 1.0.0
     * and the same group.
     */
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private PayReturnInfoService fscPayReturnInfoService;

    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private QryPayChannelConfigService fscQryPayChannelConfigService;

    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private CreatePayOrderService fscCreatePaymentOrderService;

    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private QryPayResultService fscPayResultService;

    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private ReturnPayOrderService returnPayOrderService;


    /**
     * 创建支付单
     * @param reqBO
     * @return
     */
    @RequestMapping(value = "/payment/createPaymentOrder", method = RequestMethod.POST)
    public CreatePayOrderRspBO addPayConfig(@RequestBody CreatePayOrderReqBO reqBO) {
        return fscCreatePaymentOrderService.createPayOrder(reqBO);
    }

    /**
     * 支付平台回调
     * @param request
     * @param response
     * @return
     */
    @RequestMapping(value = "/payment/payReturnInfo", method = RequestMethod.POST)
    public String addPayConfig(HttpServletRequest request, HttpServletResponse response) {
        // getParameter reads query-string or form-encoded values, so the callback must arrive as
        // form data rather than JSON. A missing parameter comes back as null and is passed on
        // unchanged.
        String content = request.getParameter("content");
        String busiCode = request.getParameter("busiCode");
        PayReturnInfoReqBO reqBO = new PayReturnInfoReqBO();
        reqBO.setBusiCode(busiCode);
        reqBO.setContent(content);
        PayReturnInfoRspBO payReturnInfoRspBO = fscPayReturnInfoService.payReturnInfo(reqBO);
        JSONObject jsonObject = new JSONObject();
        // The constant is on the left, so a null result code yields FAIL. The match is also
        // case-sensitive, so a result code of "success" yields FAIL as well.
        if ("SUCCESS".equals(payReturnInfoRspBO.getResultCode())) {
            jsonObject.put("notifyResult", "SUCCESS");
        } else {
            jsonObject.put("notifyResult", "FAIL");
        }
        // Because the handler returns a String, the body is written as plain text of a one-key
        // JSON object, for example {"notifyResult":"SUCCESS"}.
        return  jsonObject.toString();
    }

    /**
     * 查询支付结果
     *
     * @param reqBO
     * @return
     */
    @RequestMapping(value = "/payment/payResult", method = RequestMethod.POST)
    public QryPayResultRspBO addPayConfig(@RequestBody QryPayResultReqBO reqBO) {
        return fscPayResultService.qryPayResult(reqBO);
    }

    /**
     * 查询通道列表
     *
     * @param reqBO
     * @return
     */
    @RequestMapping(value = "/payment/payChannelConfig", method = RequestMethod.POST)
    public QryPayChannelConfigRspBO addPayConfig(@RequestBody QryPayChannelConfigReqBO reqBO) {
        return fscQryPayChannelConfigService.qryPayChannelConfig(reqBO);
    }

    /**
     * 退款申请
     *
     * @param reqBO
     * @return
     */
    @RequestMapping(value = "/payment/returnPayOrder", method = RequestMethod.POST)
    public ReturnPayOrderRspBO returnPayOrder(@RequestBody ReturnPayOrderReqBO reqBO) {
        return returnPayOrderService.returnPayOrder(reqBO);
    }

}
