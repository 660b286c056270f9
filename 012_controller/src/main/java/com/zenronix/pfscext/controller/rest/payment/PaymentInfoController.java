/*
 * Exposes the payment endpoints under /pesapp/fsc/payment, each forwarding one request to a
 * payment service and returning its reply. Four handlers take a JSON body bound with @RequestBody
 * and return the service response object unchanged. The payment callback instead reads the form
 * parameters content and busiCode and passes them on. It answers with a small JSON text whose
 * notifyResult is SUCCESS or FAIL. Several handlers share the Java name addPayConfig. They are
 * separate overloads told apart by parameter types, and Spring routes to each by its URL.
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
 * @Description: 调用账期中心接口
 */
@RestController
@RequestMapping("/pesapp/fsc")
public class PaymentInfoController {

    /**
     * Field names do not all match their types; for example, fscCreatePaymentOrderService holds a
     * CreatePayOrderService, so go by the type when tracing calls.
     */
    @Autowired
    private PayReturnInfoService fscPayReturnInfoService;
    @Autowired
    private QryPayChannelConfigService fscQryPayChannelConfigService;
    @Autowired
    private CreatePayOrderService fscCreatePaymentOrderService;
    @Autowired
    private QryPayResultService fscPayResultService;
    @Autowired
    private ReturnPayOrderService returnPayOrderService;

    /**
     * 调用账期中心接口 - 创建支付单
     */
    @RequestMapping(value = "/payment/createPaymentOrder", method = RequestMethod.POST)
    public CreatePayOrderRspBO addPayConfig(@RequestBody CreatePayOrderReqBO reqBO) {
        return fscCreatePaymentOrderService.createPayOrder(reqBO);
    }

    /**
     * 调用账期中心接口
     * 支付回调信息
     */
    @RequestMapping(value = "/payment/payReturnInfo", method = RequestMethod.POST)
    public String addPayConfig(HttpServletRequest request, HttpServletResponse response) {

        // Read as plain request parameters from the query string or form body; a missing parameter
        // yields null, which is forwarded as is.
        String content = request.getParameter("content");
        String busiCode = request.getParameter("busiCode");

        PayReturnInfoReqBO reqBO = new PayReturnInfoReqBO();
        reqBO.setBusiCode(busiCode);
        reqBO.setContent(content);

        // The local variable reuses its type's name, so inside this method PayReturnInfoRspBO in
        // an expression refers to the variable, not the class.
        PayReturnInfoRspBO PayReturnInfoRspBO = fscPayReturnInfoService.payReturnInfo(reqBO);

        JSONObject jsonObject = new JSONObject();
        // The constant-first equals also handles a null result code. SUCCESS yields
        // {"notifyResult":"SUCCESS"}, while null or any other value, such as PENDING, yields FAIL.
        if ("SUCCESS".equals(PayReturnInfoRspBO.getResultCode())) {
            jsonObject.put("notifyResult", "SUCCESS");
        } else {
            jsonObject.put("notifyResult", "FAIL");
        }

        // Returned as a String, so the JSON text is written directly as the response body rather
        // than serialized again.
        return jsonObject.toString();
    }


    /**
     * 调用账期中心接口
     * 支付结果查询
     */
    @RequestMapping(value = "/payment/payResult", method = RequestMethod.POST)
    public QryPayResultRspBO addPayConfig(@RequestBody QryPayResultReqBO qryPayResultReqBO) {
        // Pass-through: the query reply is serialized back as JSON with no changes.
        return fscPayResultService.qryPayResult(qryPayResultReqBO);
    }


    /**
     * 调用账期中心接口
     * 支付渠道查询
     */
    @RequestMapping(value = "/payment/payChannelConfig", method = RequestMethod.POST)
    public QryPayChannelConfigRspBO addPayConfig(@RequestBody QryPayChannelConfigReqBO qryPayChannelConfigReqBO) {
        // Pass-through for the channel configuration lookup; the reply is returned unchanged.
        return fscQryPayChannelConfigService.qryPayChannelConfig(qryPayChannelConfigReqBO);
    }


    /**
     * 调用账期中心接口 - 退货回传订单信息
     */
    @RequestMapping(value = "/payment/returnPayOrder", method = RequestMethod.POST)
    public ReturnPayOrderRspBO returnPayOrder(@RequestBody ReturnPayOrderReqBO reqBO) {
        // Pass-through for return order data; the service reply is sent back as is.
        return returnPayOrderService.returnPayOrder(reqBO);
    }
}
